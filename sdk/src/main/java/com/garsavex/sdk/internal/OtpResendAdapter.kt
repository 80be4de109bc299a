/*
 * Reads and writes the resend event, which carries no data. Any JSON object, whatever keys it
 * holds, decodes to the single OtpResendEvent. Encoding always writes {"name":"otp_resend"}.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class OtpResendAdapter : NamedJsonAdapter<OtpResendEvent>("KotshiJsonAdapter(OtpResend)") {
    override fun fromJson(reader: JsonReader): OtpResendEvent? {
        return when (reader.peek()) {
            JsonReader.Token.NULL -> reader.nextNull()
            JsonReader.Token.BEGIN_OBJECT -> {
                reader.skipValue()
                return OtpResendEvent
            }
            else -> {
                // Strings, numbers, arrays and other tokens that are not objects are rejected,
                // with the reader's path in the message.
                throw JsonDataException("Expected BEGIN_OBJECT but was ${reader.peek()} at path ${reader.path}")
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: OtpResendEvent?) {
        when (value) {
            null -> writer.nullValue()
            else -> {
                writer.beginObject()
                writer.name("name").value("otp_resend")
                writer.endObject()
            }
        }
    }

}
