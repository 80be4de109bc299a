package com.garsavex.sdk.internal
import com.squareup.moshi.*

// This class is generated. Do not edit.
internal class DocumentInputContextJsonAdapter : NamedJsonAdapter<AadhaarInputRequest.DocumentInputContext>("KotshiJsonAdapter(AadhaarInputRequest.DocumentInputContext)") {
  private val options: JsonReader.Options = JsonReader.Options.of("document_number", "consent", "otp")

  override fun fromJson(reader: JsonReader): AadhaarInputRequest.DocumentInputContext? {
    if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull<AadhaarInputRequest.DocumentInputContext?>()

    return when (reader.selectString(options)) {
      0 -> com.garsavex.sdk.internal.AadhaarInputRequest.DocumentInputContext.DOCUMENT_NUMBER
      1 -> com.garsavex.sdk.internal.AadhaarInputRequest.DocumentInputContext.CONSENT
      2 -> com.garsavex.sdk.internal.AadhaarInputRequest.DocumentInputContext.OTP
      else -> throw JsonDataException("Expected one of [document_number, consent, otp] but was " + reader.nextString() + " at path " + reader.path)
    }
  }

  override fun toJson(writer: JsonWriter, value_: AadhaarInputRequest.DocumentInputContext?) {
    when (value_) {
      null -> writer.nullValue()
      com.garsavex.sdk.internal.AadhaarInputRequest.DocumentInputContext.DOCUMENT_NUMBER -> writer.value("document_number")
      com.garsavex.sdk.internal.AadhaarInputRequest.DocumentInputContext.CONSENT -> writer.value("consent")
      com.garsavex.sdk.internal.AadhaarInputRequest.DocumentInputContext.OTP -> writer.value("otp")
    }
  }
}
