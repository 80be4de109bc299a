/*
 * Reads and writes BarcodeScanStarted events as JSON objects with Moshi. Reading hands the
 * "payload" value to the AnalyticsPayload adapter, reads and drops "name", and skips any other
 * key. Writing always puts a fixed "name" first, then the payload.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class BarcodeScanStartedJsonAdapter(moshi: Moshi)
    : NamedJsonAdapter<BarcodeScanStarted>("KotshiJsonAdapter(BarcodeScanStarted)"){
    private val payloadAdapter: JsonAdapter<AnalyticsPayload> =
            moshi.adapter(AnalyticsPayload::class.javaObjectType)
    private val options: JsonReader.Options =
            JsonReader.Options.of("payload", "name")
    override fun fromJson(reader: JsonReader): BarcodeScanStarted? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }
        var payloadPresent = false
        var payload: AnalyticsPayload? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    payload = payloadAdapter.fromJson(reader)
                    payloadPresent = true
                }
                1 -> {
                    // The type label is read and discarded.
                    reader.nextString()
                }
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = BarcodeScanStarted()
        // Starts from a default instance. With no "payload" key the default payload stays, but a
        // present key replaces it with whatever the delegate returned, even null.
        return result.copy(if (payloadPresent) payload else result.payload)
    }
    override fun toJson(writer: JsonWriter, value: BarcodeScanStarted?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        // The name is written as a constant, never from the value, so it is always present in
        // output even though reading ignores it.
        writer.name("name").value("barcode_scan_started")
        writer.name("payload")
        payloadAdapter.toJson(writer, value.payload)
        writer.endObject()
    }
}
