/*
 * Turns the PortraitInstructionsScreenShownEvent singleton into a JSON object with only a fixed
 * name field, and back. Null reads as null, any object reads as the singleton after its contents
 * are skipped, and other tokens throw.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class PortraitInstructionsScreenShownAdapter : NamedJsonAdapter<PortraitInstructionsScreenShownEvent>("KotshiJsonAdapter(PortraitInstructionsScreenShown)") {
    override fun fromJson(reader: JsonReader): PortraitInstructionsScreenShownEvent? {
        when (reader.peek()) {
            JsonReader.Token.NULL -> return reader.nextNull()
            JsonReader.Token.BEGIN_OBJECT -> {
                // The object is skipped whole, so even a mismatched name still yields this event.
                reader.skipValue()
                return PortraitInstructionsScreenShownEvent
            }
            else -> throw JsonDataException("Expected BEGIN_OBJECT but was ${reader.peek()} at path ${reader.path}")
        }
    }

    override fun toJson(writer: JsonWriter, value: PortraitInstructionsScreenShownEvent?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.beginObject()
            writer.name("name").value("portrait_instructions_screen_shown")
            writer.endObject()
        }
    }
}
