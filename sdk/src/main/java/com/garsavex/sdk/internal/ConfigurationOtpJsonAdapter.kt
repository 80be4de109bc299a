/*
 * Reads and writes the OTP settings object of a configuration response straight from a Moshi
 * JsonReader and JsonWriter. fromJson walks the object once, storing each known key in a local and
 * raising a matching flag and skipping unknown keys. Only after endObject does it check the flags
 * and build ConfigurationResponse.Otp, so all three fields are required. toJson writes the same
 * three keys in a fixed order.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class ConfigurationOtpJsonAdapter :
  NamedJsonAdapter<ConfigurationResponse.Otp>(
      "KotshiJsonAdapter(ConfigurationResponse.Otp)"
  ) {

  // selectName returns 0, 1 or 2 in the order of these names, so the branches in fromJson depend
  // on this order.
  private val options =
      JsonReader.Options.of(
          "maxValidationAttempts",
          "minOTPRequestInterval",
          "maxOTPRequestAttempts"
      )

  override fun fromJson(reader: JsonReader): ConfigurationResponse.Otp? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull<ConfigurationResponse.Otp>()
    }
    reader.beginObject()
    var maxValidationAttempts: Int = 0
    var maxValidationAttemptsSet = false
    var minOTPRequestInterval: Long = 0
    var minOTPRequestIntervalSet = false
    var maxOTPRequestAttempts: Int = 0
    var maxOTPRequestAttemptsSet = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is skipped without raising the flag, so it counts as a missing key; for
          // example "maxValidationAttempts": null makes the read fail below.
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
            continue
          }
          maxValidationAttempts = reader.nextInt()
          maxValidationAttemptsSet = true
        }
        1 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
            continue
          }
          minOTPRequestInterval = reader.nextLong()
          minOTPRequestIntervalSet = true
        }
        2 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
            continue
          }
          maxOTPRequestAttempts = reader.nextInt()
          maxOTPRequestAttemptsSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing names go into one shared builder, so a body lacking two fields reports both in a
    // single JsonDataException, followed by the reader path.
    var exception: StringBuilder? = null
    if (!maxValidationAttemptsSet) {
      exception = JsonErrors.appendNullableError(exception, "maxValidationAttempts")
    }
    if (!minOTPRequestIntervalSet) {
      exception = JsonErrors.appendNullableError(exception, "minOTPRequestInterval")
    }
    if (!maxOTPRequestAttemptsSet) {
      exception = JsonErrors.appendNullableError(exception, "maxOTPRequestAttempts")
    }
    if (exception != null) {
      throw JsonDataException(exception.append(" (at path ").append(reader.path).append(')').toString())
    }
    return ConfigurationResponse.Otp(
        maxValidationAttempts = maxValidationAttempts,
        minOTPRequestInterval = minOTPRequestInterval,
        maxOTPRequestAttempts = maxOTPRequestAttempts
    )
  }

  override fun toJson(writer: JsonWriter, value: ConfigurationResponse.Otp?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("maxValidationAttempts")
    writer.value(value.maxValidationAttempts)
    writer.name("minOTPRequestInterval")
    writer.value(value.minOTPRequestInterval)
    writer.name("maxOTPRequestAttempts")
    writer.value(value.maxOTPRequestAttempts)
    writer.endObject()
  }
}
