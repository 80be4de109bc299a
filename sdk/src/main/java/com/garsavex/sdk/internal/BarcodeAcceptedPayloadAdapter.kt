/*
 * Turns a JSON object with "time" and "attempts" into a BarcodeAccepted and back, and both fields
 * are required on read. fromJson matches keys through the options table, skips unknown keys and
 * notes which required fields got a non-null value. After the object closes it throws a
 * JsonDataException that names every absent field. toJson always writes both keys.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.IOException

/**
 * JsonAdapter for [BarcodeAccepted].
 */
internal class BarcodeAcceptedPayloadAdapter : NamedJsonAdapter<BarcodeAccepted>("KotshiJsonAdapter(BarcodeAcceptedPayload)") {
  /**
   * The index order here is what the when branches in fromJson match: 0 is "time" and 1 is
   * "attempts".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("time", "attempts")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): BarcodeAccepted? {
    if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull<BarcodeAccepted>()

    var time: Long = 0
    var attempts: Int = 0
    // Despite its name, this flag turns true once a non-null time has been read, and while it
    // stays false the field counts as absent.
    var missingTime: Boolean = false
    var missingAttempts: Boolean = false

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is consumed and treated like a missing key, so {"time":null,"attempts":2}
          // fails.
          if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else {
            time = reader.nextLong()
            missingTime = true
          }
        }
        1 -> {
          if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else {
            attempts = reader.nextInt()
            missingAttempts = true
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    var missing: StringBuilder? = null
    if (!missingTime) {
      missing = JsonErrors.appendNullableError(missing, "time")
    }
    if (!missingAttempts) {
      missing = JsonErrors.appendNullableError(missing, "attempts")
    }
    // When both keys are absent, both names are collected first and then one exception is thrown
    // for them together.
    if (missing != null) {
      throw JsonDataException(missing.append(" (at path ").append(reader.path).append(')').toString())
    }

    return BarcodeAccepted(
      time = time,
      attempts = attempts
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: BarcodeAccepted?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("time")
    writer.value(value.time)
    writer.name("attempts")
    writer.value(value.attempts)
    writer.endObject()
  }
}
