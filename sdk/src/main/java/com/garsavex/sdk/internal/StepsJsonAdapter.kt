package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class StepsJsonAdapter : NamedJsonAdapter<Steps>("KotshiJsonAdapter(Steps)") {
    
    /**
     * A name's position here is its index in fromJson: "portrait" is 0 and "address" is 7. These
     * strings must match those written by toJson and those listed in the error message.
     */
    private val stepsOptions: JsonReader.Options = JsonReader.Options.of("portrait", "passport", "document_front", "document_back", "document_and_face", "barcode", "qr_code", "address")

    override fun fromJson(reader: JsonReader): Steps? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        return when (reader.selectString(stepsOptions)) {
            0 -> Steps.PORTRAIT
            1 -> Steps.PASSPORT
            2 -> Steps.DOCUMENT_FRONT
            3 -> Steps.DOCUMENT_BACK
            4 -> Steps.DOCUMENT_AND_FACE
            5 -> Steps.BARCODE
            6 -> Steps.QR_CODE
            7 -> Steps.ADDRESS
            else -> throw JsonDataException("Expected one of [portrait, passport, document_front, document_back, document_and_face, barcode, qr_code, address] but was ${reader.nextString()} at path ${reader.path}")
        }
    }

    override fun toJson(writer: JsonWriter, value: Steps?) {
        // Each constant writes the same string that fromJson maps back to it, so values
        // round-trip.
        when (value) {
            null -> writer.nullValue()
            Steps.PORTRAIT -> writer.value("portrait")
            Steps.PASSPORT -> writer.value("passport")
            Steps.DOCUMENT_FRONT -> writer.value("document_front")
            Steps.DOCUMENT_BACK -> writer.value("document_back")
            Steps.DOCUMENT_AND_FACE -> writer.value("document_and_face")
            Steps.BARCODE -> writer.value("barcode")
            Steps.QR_CODE -> writer.value("qr_code")
            Steps.ADDRESS -> writer.value("address")
        }
    }
}
