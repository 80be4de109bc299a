package com.garsavex.sdk.internal

import java.io.IOException

class WaitingRoomReadyTimeoutRetryAdapter(moshi: q40) : b50<WaitingRoomReadyTimeoutRetry>(
    "KotshiJsonAdapter(WaitingRoomReadyTimeoutRetry)"
) {
    private val payloadAdapter: nn<WaitingRoomReadyTimeoutRetry.Payload>
    private val jsonNames: un.a

    init {
        payloadAdapter = moshi.a(WaitingRoomReadyTimeoutRetry.Payload::class.java)
        // The order of these names sets the indexes the branches below match: 0 is "payload", 1 is
        // "name", and -1 is any other key.
        jsonNames = un.a.a("payload", "name")
    }

    @Throws(IOException::class)
    override fun a(reader: un): WaitingRoomReadyTimeoutRetry? {
        if (reader.o() === un.b.NULL) {
            return reader.m() as WaitingRoomReadyTimeoutRetry?
        }
        reader.b()
        var _payload: WaitingRoomReadyTimeoutRetry.Payload? = null
        while (reader.g()) {
            when (reader.a(jsonNames)) {
                0 -> _payload = payloadAdapter.a(reader)
                1 -> reader.n()
                -1 -> {
                    reader.r()
                    reader.s()
                }
            }
        }
        reader.d()
        var missingFields: StringBuilder? = null
        // Payload is required. If it is absent or JSON null, decoding throws with the reader path
        // appended instead of returning an object.
        if (_payload == null) {
            missingFields = h10.a(null, "payload")
        }
        if (missingFields != null) {
            throw pn(missingFields.append(" (at path ").append(reader.f())
                .append(')').toString())
        }
        // The check above guarantees _payload is non-null here.
        return WaitingRoomReadyTimeoutRetry(
            payload = _payload!!
        )
    }

    @Throws(IOException::class)
    override fun a(writer: zn, value: WaitingRoomReadyTimeoutRetry?) {
        if (value == null) {
            writer.j()
            return
        }
        writer.c()
        // The name is not stored in the model. It is always written as this fixed value.
        writer.a("name").b("waiting_room_ready_timeout_retry")
        writer.a("payload")
        payloadAdapter.a(writer, value.payload)
        writer.f()
    }
}
