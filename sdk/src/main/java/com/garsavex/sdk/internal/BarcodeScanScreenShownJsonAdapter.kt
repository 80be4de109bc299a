package com.garsavex.sdk.internal

import java.io.IOException

class BarcodeScanScreenShownJsonAdapter : b50<BarcodeScanScreenShownEvent>(
        "KotshiJsonAdapter(BarcodeScanScreenShown)"
) {

    @Throws(IOException::class)
    override fun a(reader: un): BarcodeScanScreenShownEvent? {
        // Any token other than null or an object start is rejected with pn.
        when (reader.o()) {
            un.b.NULL -> return reader.m()
            un.b.BEGIN_OBJECT -> reader.s()
            else -> throw pn("Expected BEGIN_OBJECT but was ${reader.o()} at path ${reader.f()}")
        }
        // Object contents never affect the result; the same BarcodeScanScreenShownEvent is always
        // returned.
        return BarcodeScanScreenShownEvent

    }

    @Throws(IOException::class)
    override fun a(writer: zn, value: BarcodeScanScreenShownEvent?) {
        if (value == null) {
            writer.j()
            return
        }
        writer.c()
        // The event has no state, so only its name field is written.
        writer.a("name").b("barcode_scan_screen_shown")
        writer.f()

    }

}
