package com.garsavex.sdk.internal

import java.io.IOException

internal class PassportSignatureUploadFailedPayloadJsonAdapter(moshi: q40) :
    b50<PassportSignatureUploadFailed.Payload>("KotshiJsonAdapter(PassportSignatureUploadFailed.Payload)") {

    /**
     * The type field is delegated to an adapter looked up once, at construction.
     */
    private val typeAdapter: nn<PassportSignatureUploadFailed.PassportSignatureUploadFailedType> =
        moshi.a(PassportSignatureUploadFailed.PassportSignatureUploadFailedType::class.java)
    /**
     * The order here fixes the branches below: 0 is delay, 1 is type, 2 is reason.
     */
    private val options: un.a = un.a.a("delay", "type", "reason")

    @Throws(IOException::class)
    override fun a(reader: un): PassportSignatureUploadFailed.Payload? {
        if (reader.o() === un.b.NULL) {
            return reader.m() as PassportSignatureUploadFailed.Payload?
        }

        // All three fields are optional. No missing-property check follows, so absent or null keys
        // leave them null.
        var __delay: Long? = null
        var __type: PassportSignatureUploadFailed.PassportSignatureUploadFailedType? = null
        var __reason: String? = null

        reader.b()
        while (reader.g()) {
            when (reader.a(options)) {
                0 -> {
                    if (reader.o() === un.b.NULL) {
                        reader.s()
                    } else {
                        __delay = reader.l()

                    }
                }

                // There is no null check here; a null token is handed to the type adapter.
                1 -> __type = typeAdapter.a(reader)
                2 -> if (reader.o() === un.b.NULL) reader.s() else __reason = reader.n()
                -1 -> {
                    // Unknown name, skip it.
                    reader.r()
                    reader.s()
                }
            }
        }
        reader.d()

        return PassportSignatureUploadFailed.Payload(
            delay = __delay,
            type = __type,
            reason = __reason

        )
    }

    @Suppress("NAME_SHADOWING")
    @Throws(IOException::class)
    override fun a(writer: zn, input: PassportSignatureUploadFailed.Payload?) {
        if (input == null) {
            writer.j()
            return
        }
        writer.c()
        run {
            writer.a("delay")
            writer.a(input.delay)
        }
        run {
            writer.a("type")
            typeAdapter.a(writer, input.type)
        }
        run {
            writer.a("reason")
            writer.b(input.reason)
        }
        writer.f()
    }

}
