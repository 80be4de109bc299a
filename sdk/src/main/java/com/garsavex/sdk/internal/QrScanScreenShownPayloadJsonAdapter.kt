package com.garsavex.sdk.internal

internal class QrScanScreenShownPayloadJsonAdapter(moshi: Moshi) : NamedJsonAdapter<QrScanScreenShown.Payload>("KotshiJsonAdapter(QrScanScreenShown.Payload)") {
    private val orientationAdapter: JsonAdapter<DeviceOrientation> = moshi.adapter(DeviceOrientation::class.java)
    private val documentSideAdapter: JsonAdapter<QrScanScreenShown.QrScanScreenShownDocumentSide> = moshi.adapter(QrScanScreenShown.QrScanScreenShownDocumentSide::class.java)
    
    /**
     * Indices 0 and 1 in fromJson follow this order, so reordering these names would swap
     * orientation and document_side.
     */
    private val payloadOptions: JsonReader.Options = JsonReader.Options.of("orientation", "document_side")

    override fun fromJson(reader: JsonReader): QrScanScreenShown.Payload? {
        if (reader.o() == JsonReader.Token.NULL) return reader.m()
        // Both fields are optional: an absent key leaves null, and no missing-property error is
        // raised.
        var _orientation: DeviceOrientation? = null
        var _documentSide: QrScanScreenShown.QrScanScreenShownDocumentSide? = null
        
        reader.b()
        while (reader.g()) {
            when (reader.a(payloadOptions)) {
                0 -> {
                    // orientation
                    _orientation = orientationAdapter.fromJson(reader)
                }
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                1 -> {
                    // document_side
                    _documentSide = documentSideAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip
                    reader.r()
                    reader.s()
                }
            }
        }
        reader.d()
        
        return QrScanScreenShown.Payload(
            orientation = _orientation,
            documentSide = _documentSide
        )
    }

    override fun toJson(writer: JsonWriter, value: QrScanScreenShown.Payload?) {
        if (value == null) {
            writer.j()
            return
        }
        writer.c()
        // Both keys are written even when null, and null handling is left to the field adapters.
        writer.a("orientation")
        orientationAdapter.toJson(writer, value.orientation)
        writer.a("document_side")
        documentSideAdapter.toJson(writer, value.documentSide)
        writer.f()
    }
}
