/*
 * Maps an NFC mapping item between the model and a JSON object with "protocol" and "parameterId".
 * The protocol value is passed in both directions to the adapter Moshi supplies for PaceAlgorithm.
 * The numeric id is read and written directly.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class NfcMappingPayloadItemAdapter(moshi: Moshi) : NamedJsonAdapter<NfcMapping.MappingItem>("KotshiJsonAdapter(NfcMapping.PayloadItem)") {
    private val protocolAdapter: JsonAdapter<PaceAlgorithm> = moshi.adapter(PaceAlgorithm::class.java)
    private val options: JsonReader.Options = JsonReader.Options.of("protocol", "parameterId")

    override fun fromJson(reader: JsonReader): NfcMapping.MappingItem? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }
        var protocol: PaceAlgorithm? = null
        var parameterId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The value, null or not, goes to the delegated adapter, and this method adds no
                // check of its own.
                0 -> protocol = protocolAdapter.fromJson(reader)
                1 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        // nextLong accepts only integral numbers, so a value such as 2.5 makes it
                        // throw instead of truncating.
                        parameterId = reader.nextLong()
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NfcMapping.MappingItem(protocol, parameterId)
    }

    override fun toJson(writer: JsonWriter, value: NfcMapping.MappingItem?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("protocol")
        protocolAdapter.toJson(writer, value.protocol)
        writer.name("parameterId")
        writer.value(value.parameterId)
        writer.endObject()
    }

}
