package com.garsavex.sdk.internal

import java.io.IOException

/**
 * Reads and writes the failed passport upload payload. Every field is nullable, so a missing key
 * gives null rather than an error.
 */
internal class PassportUploadFailedJsonAdapter2(moshi: Moshi) : JsonAdapterBase<PassportUploadFailedEvent.Payload>("KotshiJsonAdapter(PassportUploadFailed.Payload)") {
    private val typeAdapter: JsonAdapter<PassportUploadFailedEvent.PassportCaptureMethod> = moshi.a(PassportUploadFailedEvent.PassportCaptureMethod::class.java)
    /**
     * The when branches below depend on this order: index 0 is delay, 1 is type and 2 is reason.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("delay", "type", "reason")

    @Throws(IOException::class)
    override fun a(reader: JsonReader): PassportUploadFailedEvent.Payload? {
        if (reader.o() == JsonReader.Token.NULL) {
            return reader.m()
        }
        reader.b()
        var delay: Long? = null
        var type: PassportUploadFailedEvent.PassportCaptureMethod? = null
        var reason: String? = null
        while (reader.g()) {
            when (reader.a(this.options)) {
                -1 -> {
                    reader.r()
                    reader.s()
                }
                // An explicit null is skipped and leaves delay null, the same as when the key is
                // missing.
                0 -> if (reader.o() == JsonReader.Token.NULL) {
                    reader.s()
                } else {
                    delay = reader.l()
                }
                // type gets no null check here; typeAdapter handles that itself.
                1 -> type = this.typeAdapter.a(reader)
                2 -> if (reader.o() == JsonReader.Token.NULL) {
                    reader.s()
                } else {
                    reason = reader.n()
                }
            }
        }
        reader.d()
        return PassportUploadFailedEvent.Payload(
                delay = delay,
                type = type,
                reason = reason)
    }

    @Throws(IOException::class)
    override fun a(writer: JsonWriter, value: PassportUploadFailedEvent.Payload?) {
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
