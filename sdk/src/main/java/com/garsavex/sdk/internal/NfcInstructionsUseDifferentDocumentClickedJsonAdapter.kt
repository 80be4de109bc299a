package com.garsavex.sdk.internal

internal class NfcInstructionsUseDifferentDocumentClickedJsonAdapter : NamedJsonAdapter<NfcInstructionsUseDifferentDocumentClicked>("KotshiJsonAdapter(NfcInstructionsUseDifferentDocumentClicked)") {
    override fun fromJson(reader: JsonReader): NfcInstructionsUseDifferentDocumentClicked? {
        when (reader.o()) {
            JsonReader.Token.NULL -> return reader.m()
            // No key is compared, so any object decodes to the singleton whatever its "name"
            // holds.
            JsonReader.Token.BEGIN_OBJECT -> {
                reader.s()
                return NfcInstructionsUseDifferentDocumentClicked
            }
            else -> throw JsonDataException("Expected BEGIN_OBJECT but was ${reader.o()} at path ${reader.f()}")
        }
    }

    override fun toJson(writer: JsonWriter, value: NfcInstructionsUseDifferentDocumentClicked?) {
        if (value == null) {
            writer.j()
            return
        }
        writer.c()
        writer.a("name")
        writer.b("nfc_instructions_use_different_document_clicked")
        writer.f()
    }
}
