package com.garsavex.sdk.internal

import java.io.IOException

@Suppress("unused")
internal class WaitingRoomPayloadAdapter : JsonAdapterBase<WaitingRoomSessionStarted.Payload>("KotshiJsonAdapter(WaitingRoomSessionStarted.Payload)") {
    private val delayOptions = JsonReader.Options.of(
        "delay"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): WaitingRoomSessionStarted.Payload? {
        if (reader.o() === JsonReader.Token.NULL) {
            return reader.m() as WaitingRoomSessionStarted.Payload?
        }
        // delay stays null when the key is missing or holds JSON null.
        var delay: Long? = null
        reader.b()
        while (reader.g()) {
            when (reader.a(delayOptions)) {
                0 -> {
                    // An explicit null leaves delay null, and parsing moves on to the next key.
                    if (reader.o() === JsonReader.Token.NULL) {
                        reader.s()
                        continue
                    }
                    delay = reader.l()
                }
                -1 -> {
                    reader.r()
                    reader.s()
                }
            }
        }
        reader.d()
        return WaitingRoomSessionStarted.Payload(
            delay
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: WaitingRoomSessionStarted.Payload?) {
        if (value == null) {
            writer.j()
            return
        }
        writer.c()
        writer.a("delay")
        writer.a(value.delay)
        writer.f()
    }
}
