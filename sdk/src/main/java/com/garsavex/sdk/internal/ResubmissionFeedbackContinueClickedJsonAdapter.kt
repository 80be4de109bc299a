/*
 * Writes the ResubmissionFeedbackContinueClicked singleton as an object holding only its name.
 * Reading returns the singleton for any JSON object, returns null for JSON null and throws
 * JsonDataException for any other token.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class ResubmissionFeedbackContinueClickedJsonAdapter : NamedJsonAdapter<ResubmissionFeedbackContinueClicked>("KotshiJsonAdapter(ResubmissionFeedbackContinueClicked)") {

  override fun fromJson(reader: JsonReader): ResubmissionFeedbackContinueClicked? {
    return when (reader.peek()) {
      JsonReader.Token.NULL -> reader.nextNull<ResubmissionFeedbackContinueClicked>()
      JsonReader.Token.BEGIN_OBJECT -> {
        reader.skipValue()
        ResubmissionFeedbackContinueClicked
      }
      else -> throw JsonDataException("Expected BEGIN_OBJECT but was " + reader.peek() + " at path " + reader.getPath())
      }
  }

  override fun toJson(writer: JsonWriter, value: ResubmissionFeedbackContinueClicked?) {
    if (value == null) {
      writer.nullValue()
    } else {
      writer.beginObject()
      // The name is the only field written, and fromJson skips it on the way back without reading
      // it.
      writer.name("name").value("resubmission_feedback_continue_clicked")
      writer.endObject()
    }
  }
}
