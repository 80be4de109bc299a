/*
 * Converts the resubmission feedback screen event to and from JSON, where the object carries a
 * name and a payload. Reading ignores the name's value and requires a payload. If none is found
 * once the object closes, it throws JsonDataException with the reader's path. Writing emits the
 * fixed event name before the payload.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.IOException

internal class ResubmissionFeedbackScreenShownJsonAdapter(moshi: Moshi) : NamedJsonAdapter<ResubmissionFeedbackScreenShown>("KotshiJsonAdapter(ResubmissionFeedbackScreenShown)") {
    private val payloadAdapter: JsonAdapter<ResubmissionFeedbackScreenShown.Payload> = moshi.adapter(ResubmissionFeedbackScreenShown.Payload::class.java)
    private val options: JsonReader.Options = JsonReader.Options.of("payload", "name")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ResubmissionFeedbackScreenShown? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }
        reader.beginObject()
        // Collects the error message for missing required properties
        var builder: StringBuilder? = null
        var payload: ResubmissionFeedbackScreenShown.Payload? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> payload = this.payloadAdapter.fromJson(reader)
                // The name string is read only to advance the reader, and any value is accepted,
                // since this adapter fixes the event type.
                1 -> reader.nextString()
            }
        }
        reader.endObject()
        // Example: {"name":"x"} leaves payload null, so the error names payload and the path is
        // appended below.
        if (payload == null) {
            builder = JsonErrors.appendNullableError(null, "payload")
        }
        if (builder != null) {
            throw JsonDataException(builder.append(" (at path ").append(reader.path).append(')').toString())
        }

        return ResubmissionFeedbackScreenShown(
                payload = payload!!)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: ResubmissionFeedbackScreenShown?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("name").value("resubmission_feedback_screen_shown")
        writer.name("payload")
        this.payloadAdapter.toJson(writer, value.payload)
        writer.endObject()
    }
}
