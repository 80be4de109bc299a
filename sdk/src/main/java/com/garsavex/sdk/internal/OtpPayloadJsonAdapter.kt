/*
 * Converts the Aadhaar request's OTP payload to and from JSON, where both type and otp are
 * required strings.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class OtpPayloadJsonAdapter : NamedJsonAdapter<AadhaarInputRequest.Payload.Otp>("KotshiJsonAdapter(AadhaarInputRequest.Payload.Otp)") {
  private val options = JsonReader.Options.of(
      "type",
      "otp"
  )

  override fun fromJson(reader: JsonReader): AadhaarInputRequest.Payload.Otp? {
    if (reader.peek() == JsonReader.Token.NULL) {
        return reader.nextNull<AadhaarInputRequest.Payload.Otp>()
    }

    var type: String? = null
    var otp: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
        when (reader.selectName(this.options)) {
          // JSON nulls are skipped, so a null value counts the same as an absent one and is caught
          // by the required-field check below.
          0 -> if (reader.peek() == JsonReader.Token.NULL) {
              reader.skipValue()
          } else {
              type = reader.nextString()
          }
          1 -> if (reader.peek() == JsonReader.Token.NULL) {
              reader.skipValue()
          } else {
              otp = reader.nextString()
          }
          -1 -> {
            reader.skipName()
            reader.skipValue()
          }
        }
    }
    reader.endObject()

    // Errors for every missing field are gathered into one message before a single throw; an empty
    // object, for example, produces errors naming both type and otp, followed by the reader path.
    var result: StringBuilder? = null
    if (type == null) result = result.appendNullableError("type")
    if (otp == null) result = result.appendNullableError("otp")
    if (result != null) throw JsonDataException("${result.append(" (at path ").append(reader.path).append(')')}")

    return AadhaarInputRequest.Payload.Otp(
      type = type!!,
      otp = otp!!
    )
  }

  override fun toJson(writer: JsonWriter, value: AadhaarInputRequest.Payload.Otp?) {
    if (value == null) {
      writer.nullValue()
      return
    }

    writer.beginObject()

      writer.name("type")
      writer.value(value.type)

      writer.name("otp")
      writer.value(value.otp)
    writer.endObject()
  }
}
