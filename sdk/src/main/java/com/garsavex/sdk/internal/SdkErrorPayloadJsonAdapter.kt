/*
 * Converts SdkError.Payload to and from a JSON object with "message" and "severity" keys. It reads
 * message as a plain string and passes severity to the ErrorSeverity adapter from Moshi. A JSON
 * null in place of the whole object yields null, and unknown keys are skipped.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.IOException

internal class SdkErrorPayloadJsonAdapter(
  moshi: Moshi
) : NamedJsonAdapter<SdkError.Payload>(
    "KotshiJsonAdapter(SdkError.Payload)"
) {
  private val severityAdapter: JsonAdapter<SdkError.ErrorSeverity> = moshi.adapter(SdkError.ErrorSeverity::class.java)

  private val options: JsonReader.Options = JsonReader.Options.of(
    "message",
      "severity"
  )

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): SdkError.Payload? {
    if (reader.peek() === JsonReader.Token.NULL) {
      return reader.nextNull()
    }
    reader.beginObject()
    var _message: String? = null
    var _severity: SdkError.ErrorSeverity? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null token is skipped rather than read, because nextString throws on null; the message
        // then stays null.
        0 -> if (reader.peek() === JsonReader.Token.NULL) reader.skipValue() else _message = reader.nextString()
        1 -> _severity = severityAdapter.fromJson(reader)
        -1 -> { reader.skipName() // Unknown name, skip it.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Either field is null when its key is absent from the input.
    return SdkError.Payload(
        message = _message,
        severity = _severity
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: SdkError.Payload?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("message")
    writer.value(value.message)
    writer.name("severity")
    severityAdapter.toJson(writer, value.severity)
    writer.endObject()
  }
}
