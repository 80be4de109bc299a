package com.garsavex.sdk.internal

internal class NfcScreenShownJsonAdapter : NamedJsonAdapter<NfcScreenShown>("KotshiJsonAdapter(NfcScreenShown)") {
    override fun fromJson(reader: JsonReader): NfcScreenShown? {
        when (reader.o()) {
            JsonReader.Token.NULL -> return reader.m()
            JsonReader.Token.BEGIN_OBJECT -> {
                // Keys go unchecked, so any object, whatever its "name", decodes to this
                // singleton.
                reader.s()
                return NfcScreenShown
            }
            else -> throw JsonDataException("Expected BEGIN_OBJECT but was ${reader.o()} at path ${reader.f()}")
        }
    }

    override fun toJson(writer: JsonWriter, value: NfcScreenShown?) {
        if (value == null) {
            writer.j()
            return
        }
        // The output is always an object with one key, "name", holding this fixed event string.
        writer.c()
        writer.a("name")
        writer.b("nfc_screen_shown")
        writer.f()
    }
}
