/*
 * Converts the OtpMismatchError singleton to and from JSON. Reading accepts null or any object and
 * ignores its fields, and other tokens raise a JsonDataException with the path. Writing emits an
 * object holding only a fixed name.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.IOException

internal class OtpMismatchErrorAdapter : NamedJsonAdapter<OtpMismatchError>("KotshiJsonAdapter(" + "OtpMismatchError" + ")") {

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): OtpMismatchError? {
        return when (reader.peek()) {
            JsonReader.Token.NULL -> reader.nextNull()
            JsonReader.Token.BEGIN_OBJECT -> {
                // The error carries no fields of its own, so its body is skipped
                reader.skipValue()
                OtpMismatchError
            }
            else -> throw JsonDataException("Expected BEGIN_OBJECT but was " + reader.peek() + " at path " + reader.path)
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: OtpMismatchError?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        // The name is not checked when reading, so this output reads back as the same singleton.
        writer.name("name").value("otp_mismatch_error")
        writer.endObject()
    }

}
