package com.garsavex.sdk.internal

import java.io.IOException

class OtpMismatchErrorAdapter : JsonAdapterBase<OtpMismatchError>("KotshiJsonAdapter(" + "OtpMismatchError" + ")") {

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): OtpMismatchError? {
        // Only null or an object is accepted; other tokens throw JsonDataException.
        return when (reader.o()) {
            JsonReader.Token.NULL -> reader.m()
            JsonReader.Token.BEGIN_OBJECT -> {
                // The error carries no fields of its own, so its body is skipped
                reader.s()
                OtpMismatchError
            }
            else -> throw JsonDataException("Expected BEGIN_OBJECT but was " + reader.o() + " at path " + reader.f())
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: OtpMismatchError?) {
        if (value == null) {
            writer.j()
            return
        }
        writer.c()
        // The name is written but never checked on read, so any object reads back as this
        // singleton.
        writer.a("name").b("otp_mismatch_error")
        writer.f()
    }

}
