package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class ConfigurationOtpJsonAdapter :
  NamedJsonAdapter<ConfigurationResponse.Otp>(
      "KotshiJsonAdapter(ConfigurationResponse.Otp)"
  ) {

  /**
   * The order of these names fixes the indices that selectName returns, so reordering them means
   * renumbering the when branches below.
   */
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
    // Each field has a separate isSet flag because 0 is a valid value and cannot mark a missing
    // key.
    var maxValidationAttempts_value: Int = 0
    var maxValidationAttempts_isSet = false
    var minOTPRequestInterval_value: Long = 0
    var minOTPRequestInterval_isSet = false
    var maxOTPRequestAttempts_value: Int = 0
    var maxOTPRequestAttempts_isSet = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is skipped and leaves the field unset, so it is reported as
          // missing just like an absent key.
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
            continue
          }
          maxValidationAttempts_value = reader.nextInt()
          maxValidationAttempts_isSet = true
        }
        1 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
            continue
          }
          minOTPRequestInterval_value = reader.nextLong()
          minOTPRequestInterval_isSet = true
        }
        2 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
            continue
          }
          maxOTPRequestAttempts_value = reader.nextInt()
          maxOTPRequestAttempts_isSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every missing name is collected before throwing, so one error lists all absent properties,
    // e.g. "maxValidationAttempts" and "maxOTPRequestAttempts" together.
    var exception: StringBuilder? = null
    if (!maxValidationAttempts_isSet) {
      exception = JsonErrors.appendNullableError(exception, "maxValidationAttempts")
    }
    if (!minOTPRequestInterval_isSet) {
      exception = JsonErrors.appendNullableError(exception, "minOTPRequestInterval")
    }
    if (!maxOTPRequestAttempts_isSet) {
      exception = JsonErrors.appendNullableError(exception, "maxOTPRequestAttempts")
    }
    if (exception != null) {
      throw JsonDataException(exception.append(" (at path ").append(reader.path).append(')').toString())
    }
    return ConfigurationResponse.Otp(
        maxValidationAttempts = maxValidationAttempts_value,
        minOTPRequestInterval = minOTPRequestInterval_value,
        maxOTPRequestAttempts = maxOTPRequestAttempts_value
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
