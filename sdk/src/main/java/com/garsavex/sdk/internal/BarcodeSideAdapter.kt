/*
 * Converts the barcode side of an upload response's specimen capabilities to and from the JSON
 * strings "front" and "back". A JSON null becomes null, and null is written as JSON null.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class BarcodeSideAdapter : NamedJsonAdapter<UploadResponse.Image.Specimen.Capabilities.BarcodeSide>("KotshiJsonAdapter(UploadResponse.Image.Specimen.Capabilities.BarcodeSide)") {
    private val options: JsonReader.Options = JsonReader.Options.of("front", "back")

    override fun fromJson(reader: JsonReader): UploadResponse.Image.Specimen.Capabilities.BarcodeSide? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        // selectString returns the matching option's index, or -1 without consuming the value, so
        // nextString can still read the rejected text for the message. Matching is exact, so
        // "Front" fails.
        return when (reader.selectString(options)) {
            0 -> UploadResponse.Image.Specimen.Capabilities.BarcodeSide.FRONT
            1 -> UploadResponse.Image.Specimen.Capabilities.BarcodeSide.BACK
            else -> throw JsonDataException("Expected one of [front, back] but was ${reader.nextString()} at path ${reader.path}")
        }
    }

    override fun toJson(writer: JsonWriter, value: UploadResponse.Image.Specimen.Capabilities.BarcodeSide?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.value(when (value) {
            UploadResponse.Image.Specimen.Capabilities.BarcodeSide.FRONT -> "front"
            UploadResponse.Image.Specimen.Capabilities.BarcodeSide.BACK -> "back"
        })
    }
}
