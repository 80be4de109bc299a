/*
 * Reads and writes InflowFeedbackSkippedEvent as a JSON object with a "name" string and a nested
 * "payload". Reading skips unknown keys and ignores the name's value, and it throws
 * JsonDataException when no payload was read. Writing always puts the
 * "inflow_feedback_skipped_automatically" name before the payload.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import com.garsavex.sdk.internal.InflowFeedbackSkippedEvent.Payload

internal class InflowFeedbackSkippedAutomaticallyJsonAdapter(moshi: Moshi) : NamedJsonAdapter<InflowFeedbackSkippedEvent>("KotshiJsonAdapter(InflowFeedbackSkippedAutomatically)") {

  /**
   * Looked up once from the Moshi instance when this adapter is built, then reused for every
   * payload read and write.
   */
  private val payloadAdapter: JsonAdapter<InflowFeedbackSkippedEvent.Payload> = moshi.adapter(InflowFeedbackSkippedEvent.Payload::class.javaObjectType)

  private val options: JsonReader.Options = JsonReader.Options.of("payload", "name")

  override fun fromJson(reader: JsonReader): InflowFeedbackSkippedEvent? {
    if (reader.peek() === JsonReader.Token.NULL) {
      return reader.nextNull<InflowFeedbackSkippedEvent>()
    }

    reader.beginObject()

    var payload: InflowFeedbackSkippedEvent.Payload? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // The payload adapter consumes the whole nested value and leaves the reader at the next
          // key.
          payload = payloadAdapter.fromJson(reader)
        }
        1 -> {
          // 'name' has a single possible value, so its value is discarded.
          reader.nextString()
        }
      }
    }

    reader.endObject()

    var builder : StringBuilder? = null
    if (payload == null) {
      builder = builder.appendNullableError("payload")
    }
    // Any collected error is thrown with the reader's path appended, so for a top-level object the
    // message ends in "(at path $)".
    if (builder != null) {
      throw JsonDataException(builder.append(" (at path ").append(reader.getPath()).append(')').toString())
    }

    return InflowFeedbackSkippedEvent(
            payload = payload!!
    )
  }

  override fun toJson(writer: JsonWriter, value: InflowFeedbackSkippedEvent?) {
    if (value == null) {
      writer.nullValue()
      return
    }

    writer.beginObject()

    writer.name("name").value("inflow_feedback_skipped_automatically")

    writer.name("payload")
    payloadAdapter.toJson(writer, value.payload)

    writer.endObject()
  }

}
