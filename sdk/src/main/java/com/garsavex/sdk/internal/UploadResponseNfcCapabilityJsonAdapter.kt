/*
 * Reads and writes the NFC capability object, whose single optional supported flag is kept as a
 * nullable Boolean.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class UploadResponseNfcCapabilityJsonAdapter : NamedJsonAdapter<UploadResponse.Image.Specimen.Capabilities.Nfc>("KotshiJsonAdapter(UploadResponse.Image.Specimen.Capabilities.Nfc)") {


    private val options: JsonReader.Options = JsonReader.Options.of(
        "supported"
    )

    override fun fromJson(reader: JsonReader): UploadResponse.Image.Specimen.Capabilities.Nfc? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        reader.beginObject()
        var _result_supported: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null leaves supported null, the same result as a missing key.
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        _result_supported = reader.nextBoolean()
                    }
                }
                -1 -> {
                    // Unknown keys are skipped, so {"supported": true, "x": 1} reads as supported
                    // = true.
                    reader.nextName()
                    reader.skipValue()
                    continue
                }
            }
        }
        reader.endObject()
        // An empty object gives supported = null; a non-boolean value makes nextBoolean throw.
        return UploadResponse.Image.Specimen.Capabilities.Nfc(
            supported = _result_supported
        )
    }

    override fun toJson(writer: JsonWriter, value: UploadResponse.Image.Specimen.Capabilities.Nfc?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("supported")
        // A null flag is written as "supported": null rather than omitted.
        writer.value(value.supported)
        writer.endObject()
    }
}
