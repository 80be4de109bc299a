/*
 * Converts a screen-shown event between JSON and its model for Moshi, using an object with
 * "payload" and "name" keys. A payload adapter from Moshi handles the nested object both ways, and
 * the options table maps each key to a branch in fromJson. Reading loops over the keys until the
 * object ends, then requires a payload before building the model.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

/**
 * "name" is always written as "poa_screen_shown" and is ignored on read, so only the payload
 * round-trips.
 */
internal class PoaScreenShownJsonAdapter(moshi: Moshi) : NamedJsonAdapter<PoaScreenShown>("KotshiJsonAdapter(PoaScreenShown)") {
    private val payloadAdapter = moshi.adapter<PoaScreenShown.Payload>(PoaScreenShown.Payload::class.java)

    // Order matters: index 0 is "payload" and 1 is "name", matching the branches in fromJson.
    private val options: JsonReader.Options = JsonReader.Options.of(
        "payload",
        "name"
    )

    override fun fromJson(reader: JsonReader): PoaScreenShown? {
        // A top-level JSON null yields a null event instead of throwing.
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        reader.beginObject()
        var missingFields: StringBuilder? = null
        var payload: PoaScreenShown.Payload? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated "payload" key keeps the last value read.
                    payload = payloadAdapter.fromJson(reader)
                }
                1 -> {
                    // Any string name is accepted and dropped. A non-string value throws.
                    reader.nextString()
                }
                -1 -> {
                    // Unknown keys are consumed with their whole value, so {"extra":{"a":1}} is
                    // ignored.
                    reader.nextName()
                    reader.skipValue()
                    continue
                }
            }
        }
        reader.endObject()
        // An absent or null payload throws JsonDataException with the reader path appended.
        if (payload == null) {
            missingFields = JsonErrors.appendNullableError(missingFields, "payload")
        }
        if (missingFields != null) {
            missingFields.append(" (at path ").append(reader.path).append(')')
            throw JsonDataException(missingFields.toString())
        }
        // The check above has already thrown on null, so this assertion cannot fail.
        return PoaScreenShown(
            payload = payload!!
        )
    }

    override fun toJson(writer: JsonWriter, value: PoaScreenShown?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("name")
        writer.value("poa_screen_shown")
        writer.name("payload")
        payloadAdapter.toJson(writer, value.payload)
        writer.endObject()
    }
}
