/*
 * Reads and writes DeviceInfoReceivedPayload as a JSON object whose single required key
 * "device-info" holds an SdkDeviceInfo, handled by Moshi's adapter for that type. Unknown keys are
 * skipped on read.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class DeviceInfoReceivedPayloadJsonAdapter(moshi: Moshi)
    : NamedJsonAdapter<DeviceInfoReceivedPayload>("KotshiJsonAdapter(DeviceInfoReceivedPayload)"){
    private val deviceInfoAdapter: JsonAdapter<SdkDeviceInfo> =
            moshi.adapter(SdkDeviceInfo::class.javaObjectType)
    private val options: JsonReader.Options =
            JsonReader.Options.of("device-info")
    override fun fromJson(reader: JsonReader): DeviceInfoReceivedPayload? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }
        var deviceInfo: SdkDeviceInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    deviceInfo = deviceInfoAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var missingProperties: StringBuilder? = null
        // An absent key and a value the delegate reads as null both leave deviceInfo null. The
        // error names the property deviceInfo and its JSON key device-info, then the reader path.
        if (deviceInfo == null) {
            missingProperties = JsonErrors.appendNullableError(
                    missingProperties, "deviceInfo", "device-info")
        }
        if (missingProperties != null) {
            throw JsonDataException(
                    missingProperties.append(" (at path ").append(reader.path).append(')')
                            .toString()
            )
        }
        // The !! cannot throw here because a null deviceInfo already raised JsonDataException
        // above.
        val result = DeviceInfoReceivedPayload(
                deviceInfo!!)
        return result
    }
    override fun toJson(
            writer: JsonWriter,
            value: DeviceInfoReceivedPayload?
    ) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        // Uses the same hyphenated key that fromJson matches, so written output reads back.
        writer.name("device-info")
        deviceInfoAdapter.toJson(writer, value.deviceInfo)
        writer.endObject()
    }
}
