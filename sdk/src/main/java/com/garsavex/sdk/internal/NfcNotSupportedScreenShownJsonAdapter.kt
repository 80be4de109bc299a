/*
 * Serializes the field-less NfcNotSupportedScreenShownEvent singleton as an object holding only
 * its event name. Reading turns any JSON object back into that same singleton.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.IOException

internal class NfcNotSupportedScreenShownJsonAdapter :
        NamedJsonAdapter<NfcNotSupportedScreenShownEvent>("KotshiJsonAdapter(NfcNotSupportedScreenShown)") {

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): NfcNotSupportedScreenShownEvent? {
        // Any object is accepted, whatever name or keys it holds, so a different event's object
        // would also parse as this one. Null maps to null, and every other token throws.
        return when (reader.peek()) {
            JsonReader.Token.NULL -> reader.nextNull()
            JsonReader.Token.BEGIN_OBJECT -> {
                // The event has no fields, so the whole object is skipped
                reader.skipValue()
                NfcNotSupportedScreenShownEvent
            }
            else -> throw JsonDataException("Expected BEGIN_OBJECT but was ${reader.peek()} at path ${reader.path}")
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: NfcNotSupportedScreenShownEvent?) {
        // Any non-null value can only be the singleton, so else covers it.
        when (value) {
            null -> writer.nullValue()
            else -> {
                writer.beginObject()
                writer.name("name").value("nfc_not_supported_screen_shown")
                writer.endObject()
            }
        }
    }

}
