/*
 * Converts QrScanFailed.Payload to and from a JSON object with reason and orientation, each
 * delegated to the adapter Moshi supplies for its type. Both fields are optional on read.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class QrScanFailedPayloadJsonAdapter(moshi: Moshi) : NamedJsonAdapter<QrScanFailed.Payload>("KotshiJsonAdapter(QrScanFailed.Payload)") {

    private val reasonAdapter: JsonAdapter<QrScanFailed.QrScanFailureReason?> = moshi.adapter(QrScanFailed.QrScanFailureReason::class.java)
    private val orientationAdapter: JsonAdapter<DeviceOrientation> = moshi.adapter(DeviceOrientation::class.java)
    private val options: JsonReader.Options = JsonReader.Options.of("reason","orientation")

    override fun fromJson(reader: JsonReader): QrScanFailed.Payload? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        reader.beginObject()
        var reason: QrScanFailed.QrScanFailureReason? = null
        var orientation: DeviceOrientation? = null
        while (reader.hasNext()) {
            // Index 0 is reason and 1 is orientation, following the order in options; a repeated
            // key keeps its last value.
            when(reader.selectName(options)) {
                0 -> reason = reasonAdapter.fromJson(reader)
                1 -> orientation = orientationAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No missing-field check is made here, so an absent key passes null to the constructor and
        // {} decodes to a payload with both fields null.
        return QrScanFailed.Payload(
            reason = reason,
            orientation = orientation
        )
    }

    override fun toJson(writer: JsonWriter, value: QrScanFailed.Payload?) {
        if (value == null) { writer.nullValue(); return }
        writer.beginObject()
        // Both keys are always written, even when a value is null; how null is emitted is left to
        // each adapter.
        writer.name("reason")
        reasonAdapter.toJson(writer, value.reason)
        writer.name("orientation")
        orientationAdapter.toJson(writer, value.orientation)
        writer.endObject()
    }
}
