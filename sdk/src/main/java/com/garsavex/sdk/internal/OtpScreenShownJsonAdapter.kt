package com.garsavex.sdk.internal

import java.io.IOException

internal class OtpScreenShownJsonAdapter : b50<OtpScreenShown>("KotshiJsonAdapter(OtpScreenShown)") {

    @Throws(IOException::class)
    override fun a(reader: un): OtpScreenShown? {
        // This is a marker event with no fields. An object's contents are discarded and the single
        // instance is returned; any other non-null token throws with the path.
        when (reader.o())
        {
            un.b.NULL -> return reader.m() as OtpScreenShown?
            un.b.BEGIN_OBJECT ->
            {
                reader.s()
                return OtpScreenShown
            }
            else -> throw pn("Expected BEGIN_OBJECT but was " + reader.o() + " at path " + reader.f())
        }
    }

    @Suppress("NAME_SHADOWING")
    @Throws(IOException::class)
    override fun a(writer: zn, input: OtpScreenShown?) {
        if (input == null) {
            writer.j()
            return
        }
        writer.c()
        run {
            // The output holds only this fixed name.
            writer.a("name").b("otp_screen_shown")
        }
        writer.f()
    }
}
