/*
 * Moshi adapter for NfcAuth.Payload, an object with one type field that is read and written
 * through typeAdapter. fromJson walks the object's names with typeOptions, keeps only type and
 * skips everything else. An empty object yields a Payload whose type is null.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

/**
 * Handles a payload with a single type field, which is delegated to the Moshi adapter for
 * NfcAuth.NfcAuthType.
 */
internal class NfcAuthPayloadAdapter(moshi: Moshi) : NamedJsonAdapter<NfcAuth.Payload>("KotshiJsonAdapter(NfcAuth.Payload)") {
    
    private val typeAdapter: JsonAdapter<NfcAuth.NfcAuthType> = moshi.adapter(NfcAuth.NfcAuthType::class.javaObjectType)
    
    private val typeOptions: JsonReader.Options = JsonReader.Options.of("type")

    override fun fromJson(reader: JsonReader): NfcAuth.Payload? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull<NfcAuth.Payload>()

        var type: NfcAuth.NfcAuthType? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(typeOptions)) {
                0 -> type = typeAdapter.fromJson(reader)
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return NfcAuth.Payload(
        type = type
        )
    }

    override fun toJson(writer: JsonWriter, value: NfcAuth.Payload?) {
        if (value == null) {
            writer.nullValue()
            return
        }

        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
