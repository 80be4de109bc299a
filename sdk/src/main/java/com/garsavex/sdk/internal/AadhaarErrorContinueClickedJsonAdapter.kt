/*
 * Moshi adapter for the singleton AadhaarErrorContinueClickedEvent. Reading accepts any JSON
 * object, discards its contents and returns the single instance. Writing emits an object whose
 * only member is the event name.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import com.squareup.moshi.JsonReader.Token.BEGIN_OBJECT
import com.squareup.moshi.JsonReader.Token.NULL

internal class AadhaarErrorContinueClickedJsonAdapter() : NamedJsonAdapter<AadhaarErrorContinueClickedEvent>("KotshiJsonAdapter(AadhaarErrorContinueClicked)") {
    override fun fromJson(reader: JsonReader): AadhaarErrorContinueClickedEvent? {
        when (reader.peek()) {
            BEGIN_OBJECT -> {
                reader.skipValue()
                return AadhaarErrorContinueClickedEvent
            }
            // A JSON null reads as a Kotlin null, and any other token, such as an array or string,
            // is rejected with JsonDataException.
            NULL -> return reader.nextNull()
            else -> throw JsonDataException("Expected BEGIN_OBJECT but was ${reader.peek()} at path ${reader.path}")
        }
    }

    override fun toJson(writer: JsonWriter, value: AadhaarErrorContinueClickedEvent?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("name")
        writer.value("aadhaar_error_continue_clicked")
        writer.endObject()
    }
}
