/*
 * Converts WaitingDecisionContinueClicked.Payload to and from a JSON object holding delay and
 * status. Both are optional when reading, so a missing member leaves that field null, and unknown
 * keys are skipped with their values. The DecisionStatus adapter from Moshi reads and writes
 * status. For a non-null payload, toJson writes delay first, then status.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.IOException

internal class WaitingDecisionContinueClickedPayloadJsonAdapter(moshi: Moshi) : NamedJsonAdapter<WaitingDecisionContinueClicked.Payload>("KotshiJsonAdapter(WaitingDecisionContinueClicked.Payload)") {
    private val statusAdapter: JsonAdapter<WaitingDecisionContinueClicked.DecisionStatus> = moshi.adapter(WaitingDecisionContinueClicked.DecisionStatus::class.java)
    /**
     * selectName index 0 means delay and 1 means status, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("delay", "status")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): WaitingDecisionContinueClicked.Payload? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }
        reader.beginObject()
        var delay: Long? = null
        var status: WaitingDecisionContinueClicked.DecisionStatus? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null delay is consumed and left as null rather than passed to nextLong,
                // which would throw.
                0 -> if (reader.peek() == JsonReader.Token.NULL) {
                    reader.skipValue()
                } else {
                    delay = reader.nextLong()
                }
                1 -> status = this.statusAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return WaitingDecisionContinueClicked.Payload(
                delay = delay,
                status = status)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: WaitingDecisionContinueClicked.Payload?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("delay").value(value.delay)
        writer.name("status")
        this.statusAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}
