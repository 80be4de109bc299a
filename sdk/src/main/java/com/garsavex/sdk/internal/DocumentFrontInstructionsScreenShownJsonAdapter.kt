/*
 * Converts the data-less DocumentFrontInstructionsScreenShownEvent to and from JSON with Moshi.
 * Writing gives an object that holds only the event name. Reading turns JSON null into null and
 * any object into the single event instance.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.IOException

internal class DocumentFrontInstructionsScreenShownJsonAdapter : NamedJsonAdapter<DocumentFrontInstructionsScreenShownEvent>("KotshiJsonAdapter(DocumentFrontInstructionsScreenShown)") {

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): DocumentFrontInstructionsScreenShownEvent? {
    return when (reader.peek()) {
      JsonReader.Token.NULL -> reader.nextNull<DocumentFrontInstructionsScreenShownEvent>()
      // The event carries no data, so the whole object is skipped
      JsonReader.Token.BEGIN_OBJECT -> {
        reader.skipValue()
        DocumentFrontInstructionsScreenShownEvent
      }
      else -> throw JsonDataException(
          "Expected BEGIN_OBJECT but was " + reader.peek() + " at path " + reader.path)
    }
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: DocumentFrontInstructionsScreenShownEvent?) {
    if (value === null) {
      writer.nullValue()
    } else {
      writer.beginObject()
      // The fixed name is written here but never checked by fromJson. As a result, {} or an object
      // with a different name also decodes to this event.
      writer.name("name").value("document_front_instructions_screen_shown")
      writer.endObject()
    }
  }
}
