/*
 * Maps the PassportInstructionsScreenShown singleton to a JSON object carrying only its event
 * name, and back again.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class PassportInstructionsScreenShownAdapter : NamedJsonAdapter<PassportInstructionsScreenShown>("KotshiJsonAdapter(PassportInstructionsScreenShown)") {
    override fun fromJson(reader: JsonReader): PassportInstructionsScreenShown? {
        // JSON null yields null; a token that does not start an object throws JsonDataException.
        when (reader.peek()) {
            JsonReader.Token.NULL -> return reader.nextNull<PassportInstructionsScreenShown>()
            JsonReader.Token.BEGIN_OBJECT -> {
                // Whatever the object holds is skipped, so reading ignores the name written by
                // toJson and any other fields.
                reader.skipValue()
                return PassportInstructionsScreenShown
            }
            else -> throw JsonDataException("Expected BEGIN_OBJECT but was ${reader.peek()} at path ${reader.path}")
        }
    }

    override fun toJson(writer: JsonWriter, value: PassportInstructionsScreenShown?) {
        when (value) {
            null -> writer.nullValue()
            else -> {
                writer.beginObject()
                writer.name("name").value("passport_instructions_screen_shown")
                writer.endObject()
            }
        }
    }
}
