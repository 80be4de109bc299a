/*
 * Reads and writes DeviceInfoReceived analytics events, where the JSON object holds a fixed event
 * name beside a payload handled by the AnalyticsPayload adapter. On read only the payload is kept:
 * the name is consumed without being checked, and an absent payload falls back to what a
 * default-constructed event holds. On write the name is emitted first, then the payload.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.IOException

internal class DeviceInfoReceivedJsonAdapter(moshi: Moshi) : NamedJsonAdapter<DeviceInfoReceived>(
        "KotshiJsonAdapter(DeviceInfoReceived)") {

    private val payloadAdapter: JsonAdapter<AnalyticsPayload> = moshi.adapter(AnalyticsPayload::class.java)

    private val options: JsonReader.Options = JsonReader.Options.of("payload", "name")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): DeviceInfoReceived? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }
        var payload: AnalyticsPayload? = null
        reader.beginObject()
        // The flag tells an absent key apart from one whose adapter returned null. {"payload":
        // null} gives a null payload, while an object without the key keeps the default.
        var payloadSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    payload = payloadAdapter.fromJson(reader)
                    payloadSet = true
                }
                // The event name is fixed, so it is only consumed
                1 -> reader.nextString()
                -1 -> {
                    // Unknown keys are skipped with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Built with defaults first so that copy keeps any field the JSON did not supply.
        val resultInstance = DeviceInfoReceived()
        return resultInstance.copy(
            payload = if (payloadSet) payload else resultInstance.payload)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: DeviceInfoReceived?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("name").value("device_info_received")
        writer.name("payload")
        payloadAdapter.toJson(writer, value.payload)
        writer.endObject()
    }

}
