/*
 * Serialises the QrCodeFeedbackContinue singleton as {"name":"qr_code_feedback_continue"}. It
 * deserialises null, or any object, into that same singleton.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class QrCodeFeedbackContinueJsonAdapter : NamedJsonAdapter<QrCodeFeedbackContinue>("KotshiJsonAdapter(QrCodeFeedbackContinue)") {
  // The object is skipped whole without its name being checked, and other token types throw
  // JsonDataException with the path.
  override fun fromJson(reader: JsonReader): QrCodeFeedbackContinue? = when (reader.peek()) {
    JsonReader.Token.NULL -> reader.nextNull()
    JsonReader.Token.BEGIN_OBJECT -> { reader.skipValue(); QrCodeFeedbackContinue }
    else -> throw JsonDataException("Expected BEGIN_OBJECT but was " + reader.peek() + " at path " + reader.path)
  }

  override fun toJson(writer: JsonWriter, value: QrCodeFeedbackContinue?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("name").value("qr_code_feedback_continue")
    writer.endObject()
  }


}
