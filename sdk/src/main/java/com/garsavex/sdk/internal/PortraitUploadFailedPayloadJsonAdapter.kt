/*
 * Maps PortraitUploadFailed.Payload to a JSON object with delay, type and reason, and back.
 * Parsing makes one pass over the object and treats every field as optional. An absent or null
 * member leaves its field null, and unknown names are skipped together with their values. The type
 * field holds a PortraitCaptureMethod, which the adapter Moshi supplies at construction handles in
 * both directions.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.IOException

internal class PortraitUploadFailedPayloadJsonAdapter(moshi: Moshi) : NamedJsonAdapter<PortraitUploadFailed.Payload>("KotshiJsonAdapter(PortraitUploadFailed.Payload)") {
    private val typeAdapter: JsonAdapter<PortraitUploadFailed.PortraitCaptureMethod> = moshi.adapter(PortraitUploadFailed.PortraitCaptureMethod::class.java)
    /**
     * The when branches rely on this order: selectName gives 0 for delay, 1 for type and 2 for
     * reason.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("delay", "type", "reason")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): PortraitUploadFailed.Payload? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }
        reader.beginObject()
        var delay: Long? = null
        var type: PortraitUploadFailed.PortraitCaptureMethod? = null
        var reason: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> if (reader.peek() == JsonReader.Token.NULL) {
                    reader.skipValue()
                } else {
                    delay = reader.nextLong()
                }
                // No null check here: a JSON null is handed to the capture-method adapter as it
                // stands.
                1 -> type = this.typeAdapter.fromJson(reader)
                2 -> if (reader.peek() == JsonReader.Token.NULL) {
                    reader.skipValue()
                } else {
                    reason = reader.nextString()
                }
            }
        }
        reader.endObject()
        return PortraitUploadFailed.Payload(
                delay = delay,
                type = type,
                reason = reason)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: PortraitUploadFailed.Payload?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        // For a non-null payload all three names are written, with delay first and reason last.
        writer.name("delay").value(value.delay)
        writer.name("type")
        this.typeAdapter.toJson(writer, value.type)
        writer.name("reason").value(value.reason)
        writer.endObject()
    }
}
