/*
 * Reads and writes the document number payload of an Aadhaar input request as a JSON object with
 * one required string, "documentNumber". Unknown keys are skipped. A missing or null number is
 * recorded as an error and thrown as JsonDataException only after the object is closed, so the
 * reader has already moved past the object.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class DocumentNumberPayloadAdapter() : NamedJsonAdapter<AadhaarInputRequest.Payload.DocumentNumber>(
        "KotshiJsonAdapter(AadhaarInputRequest.Payload.DocumentNumber)") {
    private val options: JsonReader.Options = JsonReader.Options.of("documentNumber")

    override fun fromJson(reader: JsonReader): AadhaarInputRequest.Payload.DocumentNumber? {
        if(reader.peek() == JsonReader.Token.NULL) { return reader.nextNull() as AadhaarInputRequest.Payload.DocumentNumber? }
        var SB_DocumentNumber: StringBuilder? = null
        var documentNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(this@DocumentNumberPayloadAdapter.options)) {
                0 -> {
                    // Null counts as absent: the value is skipped and the loop continues, so
                    // {"documentNumber":null} fails the required check below.
                    if(reader.peek() == JsonReader.Token.NULL) { reader.skipValue(); continue }
                    documentNumber = reader.nextString()
                }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        if(documentNumber == null) SB_DocumentNumber = JsonErrors.appendNullableError(SB_DocumentNumber, "documentNumber")
        if(SB_DocumentNumber != null) throw JsonDataException("$SB_DocumentNumber (at path ${reader.path})")
        return AadhaarInputRequest.Payload.DocumentNumber(if(documentNumber != null) documentNumber else throw NullPointerException())
    }

    override fun toJson(writer: JsonWriter, value: AadhaarInputRequest.Payload.DocumentNumber?) {
        if(value == null) { writer.nullValue(); return }
        writer.beginObject()
        // Writes the number as a plain string, which is the shape fromJson accepts, so a round
        // trip keeps the value.
        writer.name("documentNumber").value(value.documentNumber)
        writer.endObject()
    }
}
