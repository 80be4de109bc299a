/*
 * Converts Step enum constants to and from bare JSON strings, using a fixed lowercase,
 * underscore-separated name for each. Reading matches the string against the option list by index.
 * Writing uses an exhaustive when over the same eight values.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class StepsJsonAdapter : NamedJsonAdapter<Step>("KotshiJsonAdapter(Step)") {
    
    // Position matters: index 0 is portrait and index 7 is address, matching the when in fromJson
    // one to one.
    private val stepsOptions: JsonReader.Options = JsonReader.Options.of("portrait", "passport", "document_front", "document_back", "document_and_face", "barcode", "qr_code", "address")

    override fun fromJson(reader: JsonReader): Step? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        return when (reader.selectString(stepsOptions)) {
            0 -> Step.PORTRAIT
            1 -> Step.PASSPORT
            2 -> Step.DOCUMENT_FRONT
            3 -> Step.DOCUMENT_BACK
            4 -> Step.DOCUMENT_AND_FACE
            5 -> Step.BARCODE
            6 -> Step.QR_CODE
            7 -> Step.ADDRESS
            else -> throw JsonDataException("Expected one of [portrait, passport, document_front, document_back, document_and_face, barcode, qr_code, address] but was ${reader.nextString()} at path ${reader.path}")
        }
    }

    override fun toJson(writer: JsonWriter, value: Step?) {
        when (value) {
            null -> writer.nullValue()
            Step.PORTRAIT -> writer.value("portrait")
            Step.PASSPORT -> writer.value("passport")
            Step.DOCUMENT_FRONT -> writer.value("document_front")
            Step.DOCUMENT_BACK -> writer.value("document_back")
            Step.DOCUMENT_AND_FACE -> writer.value("document_and_face")
            Step.BARCODE -> writer.value("barcode")
            Step.QR_CODE -> writer.value("qr_code")
            Step.ADDRESS -> writer.value("address")
        }
    }
}
