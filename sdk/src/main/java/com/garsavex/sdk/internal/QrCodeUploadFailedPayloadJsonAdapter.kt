/*
 * Reads and writes the QR-code-upload-failure payload, an object with optional delay, type and
 * reason. Type goes through a Moshi adapter for that type, and the other two are read directly.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class QrCodeUploadFailedPayloadJsonAdapter(moshi: Moshi) : NamedJsonAdapter<QrCodeUploadFailed.Payload>("KotshiJsonAdapter(QrCodeUploadFailed.Payload)") {
    private val typeAdapter = moshi.adapter<QrCodeUploadFailed.Type>(QrCodeUploadFailed.Type::class.java)

    private val options: JsonReader.Options = JsonReader.Options.of(
        "delay",
        "type",
        "reason"
    )

    override fun fromJson(reader: JsonReader): QrCodeUploadFailed.Payload? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        reader.beginObject()
        var _result_delay: Long? = null
        var _result_type: QrCodeUploadFailed.Type? = null
        var _result_reason: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null is skipped, leaving delay null just as if the key were
                    // absent.
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        _result_delay = reader.nextLong()
                    }
                }
                1 -> {
                    // Delegated without a null check, so the type adapter decides what a JSON null
                    // becomes.
                    _result_type = typeAdapter.fromJson(reader)
                }
                2 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        _result_reason = reader.nextString()
                    }
                }
                -1 -> {
                    // Unknown keys and their values are skipped.
                    reader.nextName()
                    reader.skipValue()
                    continue
                }
            }
        }
        reader.endObject()
        // No field is required: an empty object yields a payload with all three fields null.
        return QrCodeUploadFailed.Payload(
            delay = _result_delay,
            type = _result_type,
            reason = _result_reason
        )
    }

    override fun toJson(writer: JsonWriter, value: QrCodeUploadFailed.Payload?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        // All three keys are always written; delay and reason come out as JSON null when they are
        // null rather than being omitted.
        writer.beginObject()
        writer.name("delay")
        writer.value(value.delay)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("reason")
        writer.value(value.reason)
        writer.endObject()
    }
}
