/*
 * Maps the data-less event ErrorScreenExitClickedEvent to and from JSON. Reading accepts only null
 * or an object, skips its contents and returns the single instance. Writing emits an object with
 * just the event name.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class ErrorScreenExitClickedJsonAdapter :
    NamedJsonAdapter<ErrorScreenExitClickedEvent>("KotshiJsonAdapter(ErrorScreenExitClicked)") {
  override fun fromJson(reader: JsonReader): ErrorScreenExitClickedEvent? =
      when(reader.peek()) {
    JsonReader.Token.NULL -> reader.nextNull()
    JsonReader.Token.BEGIN_OBJECT -> {
      reader.skipValue()
      ErrorScreenExitClickedEvent
    }
    else -> {
      throw JsonDataException("""Expected BEGIN_OBJECT but was ${reader.peek()} at path ${reader.path}""")
    }
  }

  override fun toJson(writer: JsonWriter, value: ErrorScreenExitClickedEvent?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    // fromJson ignores this field, so any object decodes to this event.
    writer.name("name").value("error_screen_exit_clicked")
    writer.endObject()
  }
}
