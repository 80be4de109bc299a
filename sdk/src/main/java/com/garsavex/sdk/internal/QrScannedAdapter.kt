/*
 * Converts QrScanned to and from a JSON object that holds a constant name and a payload, with the
 * payload handled by an adapter fetched from the supplied Moshi. Decoding accepts keys in any
 * order and needs only payload to be present and non-null. Encoding writes the name followed by
 * the payload.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class QrScannedAdapter(moshi: Moshi) : NamedJsonAdapter<QrScanned>("KotshiJsonAdapter(QrScanned)") {
    private val payloadAdapter: JsonAdapter<QrScanned.Payload> = moshi.adapter(QrScanned.Payload::class.java)
    private val options: JsonReader.Options = JsonReader.Options.of("payload", "name")

    override fun fromJson(reader: JsonReader): QrScanned? {
        // A JSON null is consumed and returned as null before any object parsing starts.
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        var _errorBuilder: StringBuilder? = null
        var payload: QrScanned.Payload? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> payload = payloadAdapter.fromJson(reader)
                1 -> reader.nextString() // This is "name", but we don't care what the value is, just consume it.
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (payload == null) {
            _errorBuilder = JsonErrors.appendNullableError(_errorBuilder, "payload")
        }
        // Reaching this point means payload was absent or null; the message ends with the reader
        // path.
        if (_errorBuilder != null) {
            _errorBuilder.append(" (at path ${reader.path})")
            throw JsonDataException(_errorBuilder.toString())
        }

        return QrScanned(
            payload = payload!!
        )
    }

    override fun toJson(writer: JsonWriter, value: QrScanned?) {
        if (value == null) {
            writer.nullValue()
            return
        }

        writer.beginObject()
        writer.name("name").value("qr_scanned")
        writer.name("payload")
        payloadAdapter.toJson(writer, value.payload)
        writer.endObject()
    }
}
