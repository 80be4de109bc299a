/*
 * Converts BarcodeScanned events to and from JSON with Moshi, handing the payload object to an
 * AnalyticsPayload adapter taken from the Moshi instance. Reading ignores the name field and any
 * unknown keys, builds a default BarcodeScanned, and replaces its payload only when the JSON has a
 * payload key. Writing emits the fixed name barcode_scanned before the payload.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.IOException

// Json serializer/deserializer for type BarcodeScanned
// generated automatically by Kotshi

// Used to silence "unchecked" warnings on generated code, if present
@Suppress("unchecked", "USELESS_CAST", "UNCHECKED_CAST")
internal class BarcodeScannedJsonAdapter(moshi: Moshi) :
    NamedJsonAdapter<BarcodeScanned>("KotshiJsonAdapter(BarcodeScanned)") {

    private val mutablePayloadAdapter: JsonAdapter<AnalyticsPayload> = moshi.adapter(
        AnalyticsPayload::class.java)

    /**
     * Indices 0 and 1 here must match the when branches in fromJson, so the key order has to stay
     * in step with them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("payload", "name")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): BarcodeScanned? {
        if (reader.peek() === JsonReader.Token.NULL) return reader.nextNull()
        var payloadIsSet = false
        var payload: AnalyticsPayload? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    payload = mutablePayloadAdapter.fromJson(reader)
                    // The flag lets any value the payload adapter returns, null included, replace
                    // the default, while a missing key keeps result.payload.
                    payloadIsSet = true
                }
                1 -> {
                    // The name value is read and discarded, because toJson always writes a
                    // constant name.
                    reader.nextString()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = BarcodeScanned()
        return result.withPayload(
            payload = if (payloadIsSet) payload else result.payload
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: BarcodeScanned?) {
        if (value == null) { writer.nullValue(); return }
        writer.beginObject()
        writer.name("name").value("barcode_scanned")
        writer.name("payload")
        mutablePayloadAdapter.toJson(writer, value.payload)
        writer.endObject()
    }
}
