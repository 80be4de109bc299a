package com.garsavex.sdk.internal

class DocNumInputScreenShownJsonAdapter :
  JsonAdapterBase<DocNumInputScreenShown>(
      "KotshiJsonAdapter(DocNumInputScreenShown)"
  ) {

  /**
   * The type has no fields, so the whole object body is skipped and the singleton is returned; any
   * other non-null token is rejected.
   */
  override fun fromJson(reader: JsonReader): DocNumInputScreenShown? {
    return when (reader.peek()) {
      JsonReader.Token.NULL -> reader.nextNull<DocNumInputScreenShown>()
      JsonReader.Token.BEGIN_OBJECT -> {
        reader.skipValue()
        DocNumInputScreenShown
      }
      else -> throw JsonDataException("Expected BEGIN_OBJECT but was " + reader.peek() + " at path " + reader.path)
    }
  }

  override fun toJson(writer: JsonWriter, value: DocNumInputScreenShown?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    // The fixed "name" value is written out but ignored when reading.
    writer.name("name").value("doc_num_input_screen_shown")
    writer.endObject()
  }
}
