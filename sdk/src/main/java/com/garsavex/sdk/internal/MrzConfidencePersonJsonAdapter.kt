package com.garsavex.sdk.internal

import java.io.IOException

internal class MrzConfidencePersonJsonAdapter : b50<Mrz.MrzConfidence.MrzConfidencePerson>("KotshiJsonAdapter(Mrz.Confidence.Person)") {

    /**
     * The only option is index 0; any other name falls to the skip branch.
     */
    private val options: un.a = un.a.a("dateOfBirth")
    @Throws(IOException::class)
    override fun a(reader: un): Mrz.MrzConfidence.MrzConfidencePerson? {
        if (reader.o() === un.b.NULL) {
            return reader.m() as Mrz.MrzConfidence.MrzConfidencePerson?
        }

        // dateOfBirth is optional. An absent key or an explicit null both leave it null, and no
        // missing-property error follows.
        var __dateOfBirth: Double? = null
        reader.b()
        while (reader.g()) {
            when (reader.a(options)) {
                0 -> {
                    if (reader.o() === un.b.NULL) {
                        reader.s()
                    } else {
                        __dateOfBirth = reader.j()
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.r()
                    reader.s()
                }
            }
        }
        reader.d()
         return Mrz.MrzConfidence.MrzConfidencePerson(
            dateOfBirth = __dateOfBirth

        );
    }

    @Suppress("NAME_SHADOWING")
    @Throws(IOException::class)
    override fun a(writer: zn, input: Mrz.MrzConfidence.MrzConfidencePerson?) {
        if (input == null) {
            writer.j()
            return
        }
        writer.c()
        run {
            writer.a("dateOfBirth")
            // There is no null check here, so the value passed on may be null.
            writer.a(input.dateOfBirth)
        }
        writer.f()
    }

}
