/*
 * Converts QrAcceptedEvent to and from JSON of the form {"name": "qr_accepted", "payload": ...},
 * using a payload adapter looked up from Moshi at construction. Reading walks the object's
 * properties in any order, keeps the last payload seen, and fails if none was set.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class QrAcceptedJsonAdapter(moshi: Moshi) : NamedJsonAdapter<QrAcceptedEvent>("KotshiJsonAdapter(QrAccepted)") {
    private val payloadAdapter: JsonAdapter<QrAcceptedEvent.Payload> = moshi.adapter(
        QrAcceptedEvent.Payload::class.java)

    override fun fromJson(reader: JsonReader): QrAcceptedEvent? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull<QrAcceptedEvent>()
        }
        var payloadValue: QrAcceptedEvent.Payload? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(Companion.JSON_NAMES)) {
                0 -> {
                    payloadValue = payloadAdapter.fromJson(reader)
                }
                // Although the value is discarded, nextString still throws JsonDataException if
                // "name" holds an object, array, boolean or null, e.g. {"name": true}.
                1 ->
                    // the event name is fixed, read and ignore it
                    reader.nextString()
                -1 -> {
                    // unknown property, skip it
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var errorBuilder: StringBuilder? = null
        if (payloadValue == null) {
            errorBuilder = JsonErrors.appendNullableError(null, "payload")
        }
        if (errorBuilder != null) {
            throw JsonDataException(errorBuilder.append(" (at path ").append(reader.path).append(')').toString())
        }
        // payloadValue!! cannot fail here because a null payload has already thrown above.
        return QrAcceptedEvent(
            payload = payloadValue!!)
    }

    override fun toJson(writer: JsonWriter, value: QrAcceptedEvent?) {
        if (value == null) {
            writer.nullValue()
        } else {
            // beginObject returns the writer, so the fixed name is chained in ahead of the
            // payload.
            writer.beginObject().name("name").value("qr_accepted")
            writer.name("payload")
            payloadAdapter.toJson(writer, value.payload)
            writer.endObject()
        }
    }

    companion object {
        private val JSON_NAMES = JsonReader.Options.of("payload", "name")
    }
}
