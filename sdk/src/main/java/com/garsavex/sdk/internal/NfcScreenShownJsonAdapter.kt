/*
 * Maps the NfcScreenShown singleton to JSON. Reading accepts null or any object and discards the
 * object's contents. Writing emits an object holding only name set to nfc_screen_shown.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class NfcScreenShownJsonAdapter : NamedJsonAdapter<NfcScreenShown>("KotshiJsonAdapter(NfcScreenShown)") {
    override fun fromJson(reader: JsonReader): NfcScreenShown? {
        when (reader.peek()) {
            JsonReader.Token.NULL -> return reader.nextNull()
            JsonReader.Token.BEGIN_OBJECT -> {
                // The whole object is skipped, so its fields, including name, are never checked
                // against anything.
                reader.skipValue()
                return NfcScreenShown
            }
            else -> throw JsonDataException("Expected BEGIN_OBJECT but was ${reader.peek()} at path ${reader.path}")
        }
    }

    override fun toJson(writer: JsonWriter, value: NfcScreenShown?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("name")
        writer.value("nfc_screen_shown")
        writer.endObject()
    }
}
