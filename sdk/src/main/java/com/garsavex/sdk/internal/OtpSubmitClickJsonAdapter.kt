/*
 * Converts OtpSubmitClickEvent to and from JSON with Moshi: reading returns null for a JSON null,
 * the one shared instance for any object, and throws on any other token, while writing emits an
 * object that carries only the fixed name.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.IOException

internal class OtpSubmitClickJsonAdapter : NamedJsonAdapter<OtpSubmitClickEvent>("KotshiJsonAdapter(OtpSubmitClick)") {

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): OtpSubmitClickEvent? {
    val value: OtpSubmitClickEvent? = when (reader.peek()) {
      JsonReader.Token.NULL -> reader.nextNull()
      // The object contents are ignored, and every object maps to OtpSubmitClickEvent itself.
      JsonReader.Token.BEGIN_OBJECT -> {
        reader.skipValue()
        OtpSubmitClickEvent
      }
      else -> throw JsonDataException("Expected BEGIN_OBJECT but was ${reader.peek()} at path ${reader.path}")
    }

    return value
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: OtpSubmitClickEvent?) {
    // A null value is written as JSON null rather than an empty object, so fromJson reads it back
    // as null.
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    // Only the constant name is written.
    writer.name("name").value("otp_submit_click")
    writer.endObject()
  }

}
