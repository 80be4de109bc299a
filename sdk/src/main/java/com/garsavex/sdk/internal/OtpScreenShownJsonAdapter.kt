/*
 * Maps the OtpScreenShown singleton to JSON. A null token reads as null, and any object reads as
 * the single instance with its contents skipped. Any other token is rejected with the reader path,
 * and writing emits an object with only the fixed name otp_screen_shown.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.IOException

internal class OtpScreenShownJsonAdapter : NamedJsonAdapter<OtpScreenShown>("KotshiJsonAdapter(OtpScreenShown)") {

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): OtpScreenShown? {
        when (reader.peek())
        {
            JsonReader.Token.NULL -> return reader.nextNull() as OtpScreenShown?
            JsonReader.Token.BEGIN_OBJECT ->
            {
                // Skipping consumes the whole object, so the reader is left positioned after it.
                reader.skipValue()
                return OtpScreenShown
            }
            else -> throw JsonDataException("Expected BEGIN_OBJECT but was " + reader.peek() + " at path " + reader.path)
        }
    }

    @Suppress("NAME_SHADOWING")
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, input: OtpScreenShown?) {
        if (input == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        run {
            writer.name("name").value("otp_screen_shown")
        }
        writer.endObject()
    }
}
