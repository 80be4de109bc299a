/*
 * Reads and writes the feedback screen payload with two optional fields, "reason" (a string) and
 * "user_waited_for_feedback" (a boolean). Both are read into local variables that start as null.
 * There is no check for missing fields, so {} decodes to a Payload with both values null. Writing
 * always emits both names.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class ResubmissionFeedbackScreenShownPayloadAdapter() :
    NamedJsonAdapter<ResubmissionFeedbackScreenShown.Payload>("KotshiJsonAdapter(ResubmissionFeedbackScreenShown.Payload)")
    {
  private val options: JsonReader.Options = JsonReader.Options.of("reason",
      "user_waited_for_feedback")

  override fun fromJson(reader: JsonReader): ResubmissionFeedbackScreenShown.Payload? {
    if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
    var reason: String? = null
    var userWaitedForFeedback: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is "reason" and index 1 is "user_waited_for_feedback". Any other key gives -1 and
      // is skipped.
      when (reader.selectName(options)) {
        0 -> {
          // A null value is skipped and leaves the field unchanged
          if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else reason = reader.nextString()
        }
        1 -> {
          // nextBoolean accepts only a JSON boolean, so the string "true" throws. If a key appears
          // twice, the last non-null value is kept.
          if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else userWaitedForFeedback = reader.nextBoolean()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    @Suppress("UNCHECKED_CAST")
    return ResubmissionFeedbackScreenShown.Payload(
        reason,
        userWaitedForFeedback)
  }

  override fun toJson(writer: JsonWriter, value: ResubmissionFeedbackScreenShown.Payload?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    // A null reason is passed to the writer's null handling, so whether it appears depends on the
    // writer's serializeNulls setting.
    writer.name("reason").value(value.reason)
    writer.name("user_waited_for_feedback").value(value.userWaitedForFeedback)
    writer.endObject()
  }
}
