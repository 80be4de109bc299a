/*
 * Converts the PortraitScreenShown payload to and from a JSON object with one "type" key,
 * delegating the value to Moshi's CaptureMode adapter. A JSON null maps to a null payload and
 * back, and unknown keys are skipped.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class PortraitScreenShownPayloadAdapter(moshi: Moshi) : NamedJsonAdapter<PortraitScreenShown.Payload>("KotshiJsonAdapter(PortraitScreenShown.Payload)") {
    private val typeAdapter: JsonAdapter<PortraitScreenShown.CaptureMode> = moshi.adapter(PortraitScreenShown.CaptureMode::class.java)
    private val options: JsonReader.Options = JsonReader.Options.of("type")

    override fun fromJson(reader: JsonReader): PortraitScreenShown.Payload? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        var type: PortraitScreenShown.CaptureMode? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No null guard here; typeAdapter decides what a null or unexpected value turns
                // into.
                0 -> type = typeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys and their values are skipped, so extra fields never fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing "type" key leaves type null.
        return PortraitScreenShown.Payload(type = type)
    }

    override fun toJson(writer: JsonWriter, value: PortraitScreenShown.Payload?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        // "type" is always written, even for a null type; typeAdapter writes the value.
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
