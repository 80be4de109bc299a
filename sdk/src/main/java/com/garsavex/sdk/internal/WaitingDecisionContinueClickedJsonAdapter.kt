/*
 * Reads and writes WaitingDecisionContinueClicked as an object with a fixed name and a payload
 * handled by Moshi's Payload adapter. Unknown keys are skipped, and a missing or null payload
 * throws JsonDataException with the reader's path.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class WaitingDecisionContinueClickedJsonAdapter(moshi: Moshi) : NamedJsonAdapter<WaitingDecisionContinueClicked>("KotshiJsonAdapter(WaitingDecisionContinueClicked)") {
    private val payloadAdapter: JsonAdapter<WaitingDecisionContinueClicked.Payload> = moshi.adapter(WaitingDecisionContinueClicked.Payload::class.java)
    // "name" is accepted but skipped, because the type is fixed by this adapter and toJson always
    // writes the same name.
    private val options: JsonReader.Options = JsonReader.Options.of("payload", "name")

    override fun fromJson(reader: JsonReader): WaitingDecisionContinueClicked? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        var payload: WaitingDecisionContinueClicked.Payload? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> payload = payloadAdapter.fromJson(reader)
                1 -> reader.skipValue()
                -1 -> {
                    // Unknown keys are consumed with their values, so extra fields do not break
                    // reading.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var errors: StringBuilder? = null
        // A payload that is absent or explicitly null ends up here and fails with the path
        // appended.
        if (payload == null) errors = errors.appendNullableError("payload")
        if (errors != null) throw JsonDataException(errors.append(" (at path ").append(reader.path).append(')').toString())
        val result = WaitingDecisionContinueClicked(payload = payload!!)
        return result
    }

    override fun toJson(writer: JsonWriter, value: WaitingDecisionContinueClicked?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("name").value("waiting_decision_continue_clicked")
        writer.name("payload")
        payloadAdapter.toJson(writer, value.payload)
        writer.endObject()
    }
}
