/*
 * Writes the PassportSignatureFeedbackScreenShown singleton as an object holding only its name
 * string, and turns any JSON object back into that singleton.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class PassportSignatureFeedbackScreenShownAdapter : NamedJsonAdapter<PassportSignatureFeedbackScreenShown>("KotshiJsonAdapter(PassportSignatureFeedbackScreenShown)") {

  override fun fromJson(reader: JsonReader): PassportSignatureFeedbackScreenShown? {
    return if (reader.peek() !== JsonReader.Token.NULL) {
      // Anything other than null or an object, such as a string or array, fails here before
      // skipValue discards the contents.
      if (reader.peek() !== JsonReader.Token.BEGIN_OBJECT) throw JsonDataException("Expected BEGIN_OBJECT but was ${reader.peek()} at path ${reader.getPath()}")
      reader.skipValue()
      PassportSignatureFeedbackScreenShown
    } else {
      reader.nextNull<PassportSignatureFeedbackScreenShown>()
    }
  }

  override fun toJson(writer: JsonWriter, value: PassportSignatureFeedbackScreenShown?) {
    if (value == null) {
      writer.nullValue()
    } else {
      writer.beginObject()
      writer.name("name").value("passport_signature_feedback_screen_shown")
      writer.endObject()
    }
  }
}
