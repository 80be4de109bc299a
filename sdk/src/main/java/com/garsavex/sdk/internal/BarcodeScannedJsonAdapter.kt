package com.garsavex.sdk.internal

import java.io.IOException

// Json serializer/deserializer for type BarcodeScanned
// generated automatically by Kotshi

// Used to silence "unchecked" warnings on generated code, if present
@Suppress("unchecked", "USELESS_CAST", "UNCHECKED_CAST")
internal class BarcodeScannedJsonAdapter(moshi: q40) :
    b50<BarcodeScanned>("KotshiJsonAdapter(BarcodeScanned)") {

    private val mutablePayloadAdapter: nn<UnsafePayload> = moshi.a(
        UnsafePayload::class.java)

    private val options: un.a = un.a.a("payload", "name")

    @Throws(IOException::class)
    override fun a(reader: un): BarcodeScanned? {
        if (reader.o() === un.b.NULL) return reader.m()
        // Presence is tracked apart from the value, so an explicit null payload wins but a missing
        // key keeps the default.
        var payloadIsSet = false
        var payload: UnsafePayload? = null
        reader.b()
        while (reader.g()) {
            // Indices follow the order in options: 0 is payload, 1 is name.
            when (reader.a(options)) {
                0 -> {
                    payload = mutablePayloadAdapter.a(reader)
                    payloadIsSet = true
                }
                1 -> {
                    // The name is not kept when reading.
                    reader.n()
                }
                -1 -> {
                    reader.r()
                    reader.s()
                }
            }
        }
        reader.d()
        val result = BarcodeScanned()
        return result.withPayload(
            payload = if (payloadIsSet) payload else result.payload
        )
    }

    @Throws(IOException::class)
    override fun a(writer: zn, value: BarcodeScanned?) {
        if (value == null) { writer.j(); return }
        writer.c()
        // Name is always written as barcode_scanned, whatever was read.
        writer.a("name").b("barcode_scanned")
        writer.a("payload")
        mutablePayloadAdapter.a(writer, value.payload)
        writer.f()
    }
}
