/*
 * Maps the singleton doc-number input screen event to and from JSON. Reading accepts null or any
 * object, while writing emits only the fixed name key.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class DocNumInputScreenShownJsonAdapter :
  NamedJsonAdapter<DocNumberInputScreenShown>(
      "KotshiJsonAdapter(DocNumInputScreenShown)"
  ) {

  override fun fromJson(reader: JsonReader): DocNumberInputScreenShown? {
    return when (reader.peek()) {
      JsonReader.Token.NULL -> reader.nextNull<DocNumberInputScreenShown>()
      JsonReader.Token.BEGIN_OBJECT -> {
        // The whole object, including any name key, is skipped unread, so every object body yields
        // the same singleton.
        reader.skipValue()
        DocNumberInputScreenShown
      }
      else -> throw JsonDataException("Expected BEGIN_OBJECT but was " + reader.peek() + " at path " + reader.path)
    }
  }

  override fun toJson(writer: JsonWriter, value: DocNumberInputScreenShown?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("name").value("doc_num_input_screen_shown")
    writer.endObject()
  }
}
