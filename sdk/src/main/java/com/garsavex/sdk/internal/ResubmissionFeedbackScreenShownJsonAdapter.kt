package com.garsavex.sdk.internal

import java.io.IOException

/**
 * Event adapter whose payload is required. The name key is accepted on input but never stored.
 */
internal class ResubmissionFeedbackScreenShownJsonAdapter(moshi: Moshi) : JsonAdapterBase<ResubmissionFeedbackScreenShown>("KotshiJsonAdapter(ResubmissionFeedbackScreenShown)") {
    private val payloadAdapter: JsonAdapter<ResubmissionFeedbackScreenShown.Payload> = moshi.a(ResubmissionFeedbackScreenShown.Payload::class.java)
    private val options: JsonReader.Options = JsonReader.Options.of("payload", "name")

    @Throws(IOException::class)
    override fun a(reader: JsonReader): ResubmissionFeedbackScreenShown? {
        if (reader.o() == JsonReader.Token.NULL) {
            return reader.m()
        }
        reader.b()
        // Collects the error message for missing required properties
        var builder: StringBuilder? = null
        var payload: ResubmissionFeedbackScreenShown.Payload? = null
        while (reader.g()) {
            when (reader.a(this.options)) {
                -1 -> {
                    reader.r()
                    reader.s()
                }
                0 -> payload = this.payloadAdapter.a(reader)
                // The incoming name value is discarded, because the writer below always emits a
                // fixed name.
                1 -> reader.n()
            }
        }
        reader.d()
        // A missing payload throws instead of building an event. The message has " (at path ...)"
        // appended.
        if (payload == null) {
            builder = JsonUtil.a(null, "payload")
        }
        if (builder != null) {
            throw SdkRuntimeException(builder.append(" (at path ").append(reader.f()).append(')').toString())
        }

        return ResubmissionFeedbackScreenShown(
                payload = payload!!)
    }

    @Throws(IOException::class)
    override fun a(writer: JsonWriter, value: ResubmissionFeedbackScreenShown?) {
        if (value == null) {
            writer.j()
            return
        }
        writer.c()
        // This fixed event name is written whatever name was read.
        writer.a("name").b("resubmission_feedback_screen_shown")
        writer.a("payload")
        this.payloadAdapter.a(writer, value.payload)
        writer.f()
    }
}
