/*
 * Converts QrScanScreenShown.Payload to and from a JSON object with the keys orientation and
 * document_side, each handled by its own adapter from Moshi. Both fields are optional on read:
 * absent keys leave them null, and unknown keys are skipped. Writing always emits both keys in a
 * fixed order, with orientation first.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class QrScanScreenShownPayloadJsonAdapter(moshi: Moshi) : NamedJsonAdapter<QrScanScreenShown.Payload>("KotshiJsonAdapter(QrScanScreenShown.Payload)") {
    private val orientationAdapter: JsonAdapter<DeviceOrientation> = moshi.adapter(DeviceOrientation::class.java)
    private val documentSideAdapter: JsonAdapter<QrScanScreenShown.DocumentSide> = moshi.adapter(QrScanScreenShown.DocumentSide::class.java)
    
    // The index order here decides the branch numbers below: 0 is orientation and 1 is
    // document_side, so reordering these strings requires changing the when.
    private val payloadOptions: JsonReader.Options = JsonReader.Options.of("orientation", "document_side")

    override fun fromJson(reader: JsonReader): QrScanScreenShown.Payload? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        var _orientation: DeviceOrientation? = null
        var _documentSide: QrScanScreenShown.DocumentSide? = null
        
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key is repeated in the input, the last value read wins, because each branch
            // overwrites its variable.
            when (reader.selectName(payloadOptions)) {
                0 -> {
                    // orientation
                    _orientation = orientationAdapter.fromJson(reader)
                }
                // The JSON key document_side maps to the camelCase documentSide property.
                1 -> {
                    // document_side
                    _documentSide = documentSideAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        
        return QrScanScreenShown.Payload(
            orientation = _orientation,
            documentSide = _documentSide
        )
    }

    override fun toJson(writer: JsonWriter, value: QrScanScreenShown.Payload?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("orientation")
        orientationAdapter.toJson(writer, value.orientation)
        writer.name("document_side")
        documentSideAdapter.toJson(writer, value.documentSide)
        writer.endObject()
    }
}
