package com.garsavex.sdk.internal

import java.io.IOException

/**
 * Payload for the continue click on the waiting-decision screen. Both delay and status are
 * optional.
 */
internal class WaitingDecisionContinueClickedPayloadJsonAdapter(moshi: Moshi) : JsonAdapterBase<WaitingDecisionContinueClickedEvent.Payload>("KotshiJsonAdapter(WaitingDecisionContinueClicked.Payload)") {
    private val statusAdapter: JsonAdapter<WaitingDecisionContinueClickedEvent.DecisionStatus> = moshi.a(WaitingDecisionContinueClickedEvent.DecisionStatus::class.java)
    /**
     * Indices 0 and 1 in the when below map to delay and status, in this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("delay", "status")

    @Throws(IOException::class)
    override fun a(reader: JsonReader): WaitingDecisionContinueClickedEvent.Payload? {
        if (reader.o() == JsonReader.Token.NULL) {
            return reader.m()
        }
        reader.b()
        var delay: Long? = null
        var status: WaitingDecisionContinueClickedEvent.DecisionStatus? = null
        while (reader.g()) {
            when (reader.a(this.options)) {
                -1 -> {
                    reader.r()
                    reader.s()
                }
                // A null delay is skipped, so delay stays null, as with a missing key.
                0 -> if (reader.o() == JsonReader.Token.NULL) {
                    reader.s()
                } else {
                    delay = reader.l()
                }
                // status has no null guard here; statusAdapter handles it.
                1 -> status = this.statusAdapter.a(reader)
            }
        }
        reader.d()
        return WaitingDecisionContinueClickedEvent.Payload(
                delay = delay,
                status = status)
    }

    @Throws(IOException::class)
    override fun a(writer: JsonWriter, value: WaitingDecisionContinueClickedEvent.Payload?) {
        if (value == null) {
            writer.j()
            return
        }
        writer.c()
        writer.a("delay").a(value.delay)
        writer.a("status")
        this.statusAdapter.a(writer, value.status)
        writer.f()
    }
}
