/*
 * Maps the singleton DocumentBackInstructionsScreenShown to and from JSON. Reading accepts null or
 * any object, whose contents are skipped unread, and throws JsonDataException on every other
 * token. Writing emits an object holding only the event name, which reads back to the same
 * singleton.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.IOException

internal class DocumentBackInstructionsScreenShownJsonAdapter : NamedJsonAdapter<DocumentBackInstructionsScreenShown>("KotshiJsonAdapter(DocumentBackInstructionsScreenShown)") {

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): DocumentBackInstructionsScreenShown? {
    val value: DocumentBackInstructionsScreenShown? = when (reader.peek()) {
      JsonReader.Token.NULL -> reader.nextNull()
      JsonReader.Token.BEGIN_OBJECT -> {
        // Skips the whole object, nested values included.
        reader.skipValue()
        DocumentBackInstructionsScreenShown
      }
      else -> throw JsonDataException("Expected BEGIN_OBJECT but was ${reader.peek()} at path ${reader.path}")
    }

    return value
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: DocumentBackInstructionsScreenShown?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("name").value("document_back_instructions_screen_shown")
    writer.endObject()
  }

}
