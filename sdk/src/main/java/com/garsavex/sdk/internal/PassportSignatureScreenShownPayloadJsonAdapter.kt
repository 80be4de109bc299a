/*
 * Reads and writes the Payload of PassportSignatureScreenShown as a JSON object with a single type
 * key, whose value goes through Moshi's adapter for SignatureMethod. Unlike required-field
 * adapters, this one accepts a missing type and produces a Payload with a null type. Unknown keys
 * are skipped.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class PassportSignatureScreenShownPayloadJsonAdapter(moshi: Moshi) : NamedJsonAdapter<PassportSignatureScreenShown.Payload>("KotshiJsonAdapter(PassportSignatureScreenShown.Payload)") {
    private val typeAdapter: JsonAdapter<PassportSignatureScreenShown.SignatureMethod> = moshi.adapter(PassportSignatureScreenShown.SignatureMethod::class.java)
    
    private val typeOptions: JsonReader.Options = JsonReader.Options.of("type")

    override fun fromJson(reader: JsonReader): PassportSignatureScreenShown.Payload? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        // Stays null when the key never appears, and the Payload constructor receives it as is,
        // without any error being raised.
        var _type: PassportSignatureScreenShown.SignatureMethod? = null
        
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(typeOptions)) {
                0 -> {
                    // type
                    _type = typeAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        
        return PassportSignatureScreenShown.Payload(
            type = _type
        )
    }

    override fun toJson(writer: JsonWriter, value: PassportSignatureScreenShown.Payload?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("type")
        // type is passed on even when it is null, so the type key is present in every written
        // object.
        typeAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
