package com.garsavex.sdk.internal

import java.io.IOException

internal class DocumentPayloadJsonAdapter : b50<DocumentPayload>("KotshiJsonAdapter(DocumentPayload)") {

    private val options: un.a = un.a.a("serialNumber")
    @Throws(IOException::class)
    override fun a(reader: un): DocumentPayload? {
        if (reader.o() === un.b.NULL) {
            return reader.m() as DocumentPayload?
        }
        var __serialNumber: String? = null

        reader.b()
        while (reader.g()) {
            when (reader.a(options)) {
                // An explicit null is treated like an absent key: serialNumber stays unset and is
                // then reported as missing once the object is closed.
                0 -> if (reader.o() === un.b.NULL) reader.s() else __serialNumber = reader.n()
                -1 -> {
                    // Unknown name, skip it.
                    reader.r()
                    reader.s()
                }
            }
        }
        reader.d()

        // Missing required names are collected and thrown as one error with the reader's path
        // appended, so the !! below cannot fail.
        var ___missingPropertyException: StringBuilder? = null
        if (__serialNumber == null) {
            ___missingPropertyException = h10.a(___missingPropertyException, "serialNumber")
        }
        
        if (___missingPropertyException != null)
            throw pn(___missingPropertyException!!.append(" (at path ").append(reader.f()).append(')').toString())

        return DocumentPayload(
            serialNumber = __serialNumber!!

        )
    }

    @Suppress("NAME_SHADOWING")
    @Throws(IOException::class)
    override fun a(writer: zn, input: DocumentPayload?) {
        if (input == null) {
            writer.j()
            return
        }
        writer.c()
        run {
            writer.a("serialNumber")
            writer.b(input.serialNumber)
        }
        writer.f()
    }
}
