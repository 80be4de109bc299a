/*
 * Converts PassportScreenShown to and from a JSON object with a name and a payload, and leaves the
 * payload's own conversion to an adapter taken from Moshi at construction. fromJson needs exactly
 * one thing, a non-null payload, and throws JsonDataException with the reader path when it is
 * missing or null. toJson always writes the fixed name key first and then the payload.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class PassportScreenShownJsonAdapter(moshi: Moshi) : NamedJsonAdapter<PassportScreenShown>
("KotshiJsonAdapter(PassportScreenShown)") {
  private val payloadAdapter: JsonAdapter<PassportScreenShown.Payload> =
      moshi.adapter(PassportScreenShown.Payload::class.java)

  // Position 0 is payload and 1 is name. Reordering these strings without renumbering the branches
  // in fromJson would misread the keys.
  private val options: JsonReader.Options = JsonReader.Options.of("payload", "name")

  override fun fromJson(reader: JsonReader): PassportScreenShown? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull()
    }
    reader.beginObject()
    var payload: PassportScreenShown.Payload? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          payload = payloadAdapter.fromJson(reader)
        }
        // The name value is read and dropped, so an object with any name still parses as
        // PassportScreenShown.
        1 -> {
          reader.nextString()
        }
        -1 -> {
          // Any key not in options is skipped along with its value, so extra fields are tolerated.
          reader.skipName()
          reader.skipValue()
        }
        else -> {}
      }
    }
    reader.endObject()
    var exception: StringBuilder? = null
    if (payload == null) {
      exception = JsonErrors.appendNullableError(exception, "payload")
    }
    if (exception != null) {
      val sb: StringBuilder = exception.append(""" (at path """)
      .append(reader.path)
      val suffix: String = """)"""
      val s: String = sb.append(suffix).toString()
      throw JsonDataException(s)
    }
    // payload cannot be null here, because the check above throws first.
    return PassportScreenShown (payload!!)
  }

  override fun toJson(writer: JsonWriter, value: PassportScreenShown?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("name").value("passport_screen_shown")
    writer.name("payload")
    payloadAdapter.toJson(writer, value.payload)
    writer.endObject()
  }
}
