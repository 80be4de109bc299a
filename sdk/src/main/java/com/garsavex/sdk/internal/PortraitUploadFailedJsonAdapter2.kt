package com.garsavex.sdk.internal

import java.io.IOException

/**
 * Same shape as the passport payload adapter. All three fields are optional and stay null when
 * their keys are absent.
 */
internal class PortraitUploadFailedJsonAdapter2(moshi: Moshi) : JsonAdapterBase<PortraitUploadFailedEvent.PortraitUploadFailedPayload>("KotshiJsonAdapter(PortraitUploadFailed.Payload)") {
    private val typeAdapter: JsonAdapter<PortraitUploadFailedEvent.PortraitCaptureMethod> = moshi.a(PortraitUploadFailedEvent.PortraitCaptureMethod::class.java)
    /**
     * Order matters: indices 0, 1 and 2 in the when below map to delay, type and reason.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("delay", "type", "reason")

    @Throws(IOException::class)
    override fun a(reader: JsonReader): PortraitUploadFailedEvent.PortraitUploadFailedPayload? {
        if (reader.o() == JsonReader.Token.NULL) {
            return reader.m()
        }
        reader.b()
        var delay: Long? = null
        var type: PortraitUploadFailedEvent.PortraitCaptureMethod? = null
        var reason: String? = null
        while (reader.g()) {
            when (reader.a(this.options)) {
                -1 -> {
                    reader.r()
                    reader.s()
                }
                0 -> if (reader.o() == JsonReader.Token.NULL) {
                    reader.s()
                } else {
                    delay = reader.l()
                }
                // No null guard on type here, because typeAdapter decides how to treat it.
                1 -> type = this.typeAdapter.a(reader)
                // An explicit null reason is skipped and stays null, matching a missing key.
                2 -> if (reader.o() == JsonReader.Token.NULL) {
                    reader.s()
                } else {
                    reason = reader.n()
                }
            }
        }
        reader.d()
        return PortraitUploadFailedEvent.PortraitUploadFailedPayload(
                delay = delay,
                type = type,
                reason = reason)
    }

    @Throws(IOException::class)
    override fun a(writer: JsonWriter, value: PortraitUploadFailedEvent.PortraitUploadFailedPayload?) {
        if (value == null) {
            writer.j()
            return
        }
        writer.c()
        writer.a("delay").a(value.delay)
        writer.a("type")
        this.typeAdapter.a(writer, value.type)
        writer.a("reason").b(value.reason)
        writer.f()
    }
}
