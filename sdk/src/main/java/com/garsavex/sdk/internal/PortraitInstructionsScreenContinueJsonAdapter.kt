/*
 * Converts a field-less continue event: any JSON object reads back as the single shared instance,
 * null reads as null, other tokens throw, and writing produces an object holding only its fixed
 * name.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class PortraitInstructionsScreenContinueJsonAdapter : NamedJsonAdapter<PortraitInstructionsContinue>("KotshiJsonAdapter(PortraitInstructionsScreenContinue)") {
  override fun fromJson(reader: JsonReader): PortraitInstructionsContinue? {
    return when (reader.peek()) {
      JsonReader.Token.NULL -> reader.nextNull()
      JsonReader.Token.BEGIN_OBJECT -> {
        reader.skipValue()
        PortraitInstructionsContinue
      }
      else -> throw JsonDataException("Expected BEGIN_OBJECT but was " + reader.peek() + " at path " + reader.path)
    }
  }

  override fun toJson(writer: JsonWriter, value: PortraitInstructionsContinue?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    // The name is the sole key written, so reading this output back loses nothing.
    writer.name("name").value("portrait_instructions_screen_continue")
    writer.endObject()
  }
}
