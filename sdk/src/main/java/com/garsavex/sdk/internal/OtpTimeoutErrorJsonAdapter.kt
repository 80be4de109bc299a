/*
 * Writes the OtpTimeoutError singleton as {"name":"otp_timeout_error"} and reads any JSON object
 * back as that singleton; null maps to null.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class OtpTimeoutErrorJsonAdapter : NamedJsonAdapter<OtpTimeoutError>("KotshiJsonAdapter(OtpTimeoutError)") {

  override fun fromJson(reader: JsonReader): OtpTimeoutError? {
    return when (reader.peek()) {
      JsonReader.Token.NULL -> reader.nextNull<OtpTimeoutError>()
      JsonReader.Token.BEGIN_OBJECT -> {
        // skipValue consumes the whole object with its nested content, so no key, not even name,
        // is checked.
        reader.skipValue()
        OtpTimeoutError
      }
      else -> throw JsonDataException("Expected BEGIN_OBJECT but was " + reader.peek() + " at path " + reader.getPath())
      }
  }

  override fun toJson(writer: JsonWriter, value: OtpTimeoutError?) {
    if (value == null) {
      writer.nullValue()
    } else {
      writer.beginObject()
      writer.name("name").value("otp_timeout_error")
      writer.endObject()
    }
  }
}
