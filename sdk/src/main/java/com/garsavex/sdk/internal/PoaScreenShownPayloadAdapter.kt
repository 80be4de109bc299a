/*
 * Converts PoaScreenShown.Payload to and from a JSON object with a single type field. That field
 * is read and written by a Moshi-supplied adapter for PoaScreenShown.Type, and unknown keys are
 * skipped.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class PoaScreenShownPayloadAdapter(moshi: Moshi) : 
    NamedJsonAdapter<PoaScreenShown.Payload>("KotshiJsonAdapter(PoaScreenShown.Payload)") {
    
    private val typeAdapter: JsonAdapter<PoaScreenShown.Type> = moshi.adapter(PoaScreenShown.Type::class.javaObjectType)

    private val options: JsonReader.Options = JsonReader.Options.of("type")

    public override fun fromJson(reader: JsonReader): PoaScreenShown.Payload? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull<PoaScreenShown.Payload>()
        }

        // Stays null when the key is absent. The payload is then built with a null type instead of
        // failing, because no required-field check follows.
        var type_: PoaScreenShown.Type? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                0 -> {
                    // JSON null is left to the delegate adapter to handle. If the key repeats, the
                    // last value is kept.
                    type_ = typeAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it along with its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PoaScreenShown.Payload (
            type = type_
         )
    }

    public override fun toJson(writer: JsonWriter, value: PoaScreenShown.Payload?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.beginObject()
            writer.name("type")
            // value.type is passed even when it is null, so the delegate decides how a null type
            // is written.
            typeAdapter.toJson(writer, value.type)

            writer.endObject()
        }
    }

}
