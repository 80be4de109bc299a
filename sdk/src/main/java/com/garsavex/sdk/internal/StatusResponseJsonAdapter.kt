/*
 * Converts StatusResponse to and from JSON with Moshi, where the object has one optional "status"
 * string. Reading matches names against a prebuilt options table, keeps only the status value and
 * ignores everything else, while writing always emits an object holding a "status" name.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class StatusResponseJsonAdapter : NamedJsonAdapter<StatusResponse>("KotshiJsonAdapter(StatusResponse)") {
    // selectName returns 0 for "status" and -1 for any other name.
    private val options: JsonReader.Options = JsonReader.Options.of("status")

    override fun fromJson(reader: JsonReader): StatusResponse? {
        // A JSON null yields a null response instead of an object.
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull<StatusResponse>()
        }
        var status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null status is consumed and left null, the same as an absent
                    // key.
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        status = reader.nextString()
                    }
                }
                -1 -> {
                    // An unknown key's name and value are both skipped, so the next loop pass
                    // starts at the following name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A body without "status", such as {}, yields a response whose status is null.
        return StatusResponse(status = status)
    }

    override fun toJson(writer: JsonWriter, value: StatusResponse?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("status")
        writer.value(value.status)
        writer.endObject()
    }
}
