package com.garsavex.sdk.internal

internal class StepsJsonAdapter : NamedJsonAdapter<Steps>("KotshiJsonAdapter(Steps)") {
    
    /**
     * A name's position here is its index in fromJson: "portrait" is 0 and "address" is 7. These
     * strings must match those written by toJson and those listed in the error message.
     */
    private val stepsOptions: JsonReader.Options = JsonReader.Options.of("portrait", "passport", "document_front", "document_back", "document_and_face", "barcode", "qr_code", "address")

    override fun fromJson(reader: JsonReader): Steps? {
        if (reader.o() == JsonReader.Token.NULL) return reader.m()
        return when (reader.b(stepsOptions)) {
            0 -> Steps.PORTRAIT
            1 -> Steps.PASSPORT
            2 -> Steps.DOCUMENT_FRONT
            3 -> Steps.DOCUMENT_BACK
            4 -> Steps.DOCUMENT_AND_FACE
            5 -> Steps.BARCODE
            6 -> Steps.QR_CODE
            7 -> Steps.ADDRESS
            else -> throw JsonDataException("Expected one of [portrait, passport, document_front, document_back, document_and_face, barcode, qr_code, address] but was ${reader.n()} at path ${reader.f()}")
        }
    }

    override fun toJson(writer: JsonWriter, value: Steps?) {
        // Each constant writes the same string that fromJson maps back to it, so values
        // round-trip.
        when (value) {
            null -> writer.j()
            Steps.PORTRAIT -> writer.b("portrait")
            Steps.PASSPORT -> writer.b("passport")
            Steps.DOCUMENT_FRONT -> writer.b("document_front")
            Steps.DOCUMENT_BACK -> writer.b("document_back")
            Steps.DOCUMENT_AND_FACE -> writer.b("document_and_face")
            Steps.BARCODE -> writer.b("barcode")
            Steps.QR_CODE -> writer.b("qr_code")
            Steps.ADDRESS -> writer.b("address")
        }
    }
}
