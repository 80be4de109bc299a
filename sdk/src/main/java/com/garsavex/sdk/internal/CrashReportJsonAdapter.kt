/*
 * Wraps the payload: a crash report is a JSON object with the single key payload, whose content
 * goes to the Moshi adapter for CrashReport.Payload. Other keys are skipped, and a missing payload
 * makes reading throw.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class CrashReportJsonAdapter(moshi: Moshi) : NamedJsonAdapter<CrashReport>("KotshiJsonAdapter(CrashReport)") {
    // Looked up once from the given Moshi, so whatever adapter that Moshi holds for Payload
    // handles it.
    private val payloadAdapter: JsonAdapter<CrashReport.Payload> = moshi.adapter(CrashReport.Payload::class.java)
    private val options: JsonReader.Options = JsonReader.Options.of("payload")

    override fun fromJson(reader: JsonReader): CrashReport? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        var payload: CrashReport.Payload? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the payload adapter yields null, the payload counts as missing and the check
                // below throws.
                0 -> payload = payloadAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var errors: StringBuilder? = null
        if (payload == null) errors = errors.appendNullableError("payload")
        // The message names payload and the reader's path.
        if (errors != null) throw JsonDataException(errors.append(" (at path ").append(reader.path).append(')').toString())
        val result = CrashReport(payload = payload!!)
        return result
    }

    override fun toJson(writer: JsonWriter, value: CrashReport?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("payload")
        payloadAdapter.toJson(writer, value.payload)
        writer.endObject()
    }
}
