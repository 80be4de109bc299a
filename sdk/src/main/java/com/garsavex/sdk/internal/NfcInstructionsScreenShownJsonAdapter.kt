/*
 * Serializes the NfcInstructionsScreenShownEvent singleton. fromJson returns null for JSON null
 * and the singleton for any object, whatever its contents. toJson writes an object containing only
 * the name string.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.IOException

internal class NfcInstructionsScreenShownJsonAdapter :
    NamedJsonAdapter<NfcInstructionsScreenShownEvent>("KotshiJsonAdapter(NfcInstructionsScreenShown)") {

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): NfcInstructionsScreenShownEvent? {
        // Only null and object tokens are accepted. A number, string or array throws
        // JsonDataException with the token type and path.
        return when (reader.peek()) {
            JsonReader.Token.NULL -> reader.nextNull<NfcInstructionsScreenShownEvent?>()
            JsonReader.Token.BEGIN_OBJECT -> {
                // The object is consumed unread, so a mismatched or missing name still yields the
                // singleton.
                reader.skipValue()
                NfcInstructionsScreenShownEvent
            }
            else -> throw JsonDataException("Expected BEGIN_OBJECT but was ${reader.peek()} at path ${reader.getPath()}")
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: NfcInstructionsScreenShownEvent?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.beginObject()
            // The name is emitted on write even though fromJson never reads it.
            writer.name("name").value("nfc_instructions_screen_shown")
            writer.endObject()
        }
    }
}
