package com.garsavex.sdk.internal

import java.io.IOException

internal class PortraitScreenTakePictureClickedJsonAdapter(moshi: q40) : b50<PortraitScreenTakePictureClicked>("KotshiJsonAdapter(PortraitScreenTakePictureClicked)") {
    private val payloadAdapter: nn<PortraitScreenTakePictureClicked.Payload>
    /**
     * Index 0 is payload and index 1 is name. The name is read only to consume it, since this
     * event's name is fixed.
     */
    private val options: un.a = un.a.a("payload", "name")
    init {
            payloadAdapter = moshi.a(PortraitScreenTakePictureClicked.Payload::class.java)
    }

    @Throws(IOException::class)
    override fun a(reader: un): PortraitScreenTakePictureClicked? {
        if (reader.o() === un.b.NULL) {
            return reader.m() as PortraitScreenTakePictureClicked?
        }

        var __payload: PortraitScreenTakePictureClicked.Payload? = null
        reader.b()
        while (reader.g()) {
            when (reader.a(options)) {
                0 -> {
                    __payload = payloadAdapter.a(reader)
                }
                1 -> {
                    // The value is discarded, so a name that differs from the one the writer emits
                    // is not rejected.
                    reader.n()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.r()
                    reader.s()
                }
            }
        }
        reader.d()

        // payload is required. If it is absent, an error with the reader's path is thrown, so the
        // !! below cannot fail.
        var ___missingPropertyException: StringBuilder? = null
        if (__payload == null) {
            ___missingPropertyException = h10.a(___missingPropertyException, "payload")
        }

        if (___missingPropertyException != null) {
            throw pn(
                    ___missingPropertyException!!.append(" (at path ").append(reader.f()).append(')').toString())
        }

        return PortraitScreenTakePictureClicked(
            payload = __payload!!

        )
    }

    @Suppress("NAME_SHADOWING")
    @Throws(IOException::class)
    override fun a(writer: zn, input: PortraitScreenTakePictureClicked?) {
        if (input == null) {
            writer.j()
            return
        }
        writer.c()
        run {
            // This fixed name is the counterpart of the name value that is discarded when reading.
            writer.a("name").b("portrait_screen_take_picture_clicked")
        }
        run {
            writer.a("payload")
            payloadAdapter.a(writer, input.payload)
        }
        writer.f()
    }

}
