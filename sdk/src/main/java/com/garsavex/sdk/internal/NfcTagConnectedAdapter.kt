/*
 * Serializes NfcTagConnectedEvent as an object with a fixed name and a payload, and parses it
 * back, delegating payload conversion to an adapter looked up from the supplied Moshi. Parsing
 * tolerates keys in any order and ignores unknown keys and the name's value. It fails if payload
 * ends up null.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class NfcTagConnectedAdapter(moshi: Moshi) : NamedJsonAdapter<NfcTagConnectedEvent>("KotshiJsonAdapter(NfcTagConnected)") {
    private val payloadAdapter: JsonAdapter<NfcTagConnectedEvent.Payload> = moshi.adapter(NfcTagConnectedEvent.Payload::class.java)
    // Order matters here: index 0 is payload and index 1 is name in the when below.
    private val options: JsonReader.Options = JsonReader.Options.of("payload", "name")

    override fun fromJson(reader: JsonReader): NfcTagConnectedEvent? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        var _errorBuilder: StringBuilder? = null
        var payload: NfcTagConnectedEvent.Payload? = null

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
        // A missing payload key, or one the payload adapter read as null, leaves payload null and
        // triggers the error.
        if (payload == null) {
            _errorBuilder = JsonErrors.appendNullableError(_errorBuilder, "payload")
        }
        if (_errorBuilder != null) {
            _errorBuilder.append(" (at path ${reader.path})")
            throw JsonDataException(_errorBuilder.toString())
        }

        // payload is known to be non-null here because the null case threw.
        return NfcTagConnectedEvent(
            payload = payload!!
        )
    }

    override fun toJson(writer: JsonWriter, value: NfcTagConnectedEvent?) {
        if (value == null) {
            writer.nullValue()
            return
        }

        writer.beginObject()
        writer.name("name").value("nfc_tag_connected")
        writer.name("payload")
        payloadAdapter.toJson(writer, value.payload)
        writer.endObject()
    }
}
