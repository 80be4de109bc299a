/*
 * Converts the data-less PassportSignatureFeedbackTryAgainClickedEvent with Moshi. Encoding writes
 * an object whose only field is the event name. Decoding returns null for JSON null and the single
 * event instance for any object, whatever fields it holds.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.IOException

internal class PassportSignatureFeedbackTryAgainClickedJsonAdapter : NamedJsonAdapter<PassportSignatureFeedbackTryAgainClickedEvent>("KotshiJsonAdapter(PassportSignatureFeedbackTryAgainClicked)") {

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): PassportSignatureFeedbackTryAgainClickedEvent? {
    // Anything other than null or an object throws JsonDataException.
    return when (reader.peek()) {
      JsonReader.Token.NULL -> reader.nextNull<PassportSignatureFeedbackTryAgainClickedEvent>()
      // The event carries no data, so the whole object is skipped
      JsonReader.Token.BEGIN_OBJECT -> {
        reader.skipValue()
        PassportSignatureFeedbackTryAgainClickedEvent
      }
      else -> throw JsonDataException(
          "Expected BEGIN_OBJECT but was " + reader.peek() + " at path " + reader.path)
    }
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: PassportSignatureFeedbackTryAgainClickedEvent?) {
    if (value === null) {
      writer.nullValue()
    } else {
      writer.beginObject()
      // Output always carries this name, but because input is skipped rather than read, the name
      // is not needed on the way back in.
      writer.name("name").value("passport_signature_feedback_try_again_clicked")
      writer.endObject()
    }
  }
}
