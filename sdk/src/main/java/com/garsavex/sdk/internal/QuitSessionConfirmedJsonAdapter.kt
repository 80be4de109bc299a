package com.garsavex.sdk.internal

import java.io.IOException

internal class QuitSessionConfirmedJsonAdapter : b50<QuitSessionConfirmed>("KotshiJsonAdapter(QuitSessionConfirmed)") {

    @Throws(IOException::class)
    override fun a(reader: un): QuitSessionConfirmed? {
        // There are no fields to read. An object's contents are dropped and the singleton is
        // returned; any token other than an object or null throws with the path.
        when (reader.o())
        {
            un.b.NULL -> return reader.m() as QuitSessionConfirmed?
            un.b.BEGIN_OBJECT ->
            {
                reader.s()
                return QuitSessionConfirmed
            }
            else -> throw pn("Expected BEGIN_OBJECT but was " + reader.o() + " at path " + reader.f())
        }
    }

    @Suppress("NAME_SHADOWING")
    @Throws(IOException::class)
    override fun a(writer: zn, input: QuitSessionConfirmed?) {
        if (input == null) {
            writer.j()
            return
        }
        writer.c()
        run {
            writer.a("name").b("quit_session_confirmed")
        }
        writer.f()
    }
}
