/*
 * Maps the data-less event DocNumInputContinueButtonPressed to and from JSON. Reading accepts only
 * null or an object, skips the object's contents and returns the single instance. Writing emits an
 * object holding only the event name.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class DocNumInputContinueButtonPressedJsonAdapter :
    NamedJsonAdapter<DocNumInputContinueButtonPressed>
("KotshiJsonAdapter(DocNumInputContinueButtonPressed)") {
  override fun fromJson(reader: JsonReader): DocNumInputContinueButtonPressed? =
      when(reader.peek()) {
    JsonReader.Token.NULL -> reader.nextNull()
    JsonReader.Token.BEGIN_OBJECT -> {
      reader.skipValue()
      DocNumInputContinueButtonPressed
    }
    else -> {
      throw JsonDataException("""Expected BEGIN_OBJECT but was ${reader.peek()} at path ${reader.path}""")
    }
  }

  override fun toJson(writer: JsonWriter, value: DocNumInputContinueButtonPressed?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    // fromJson never checks this name, so any JSON object decodes to this event.
    writer.name("name").value("doc_num_input_continue_button_pressed")
    writer.endObject()
  }
}
