/*
 * Moshi adapter for StatusPayload, an object with one string field, status. Reading collects
 * status and skips every other key. If status is missing or null, reading throws a
 * JsonDataException that ends with the reader's path. Writing emits status alone.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class SessionStatusJsonAdapter : NamedJsonAdapter<StatusPayload>("KotshiJsonAdapter(StatusPayload)") {

    private val options: JsonReader.Options = JsonReader.Options.of("status")

    override fun fromJson(reader: JsonReader): StatusPayload? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        var status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is consumed here instead of being passed to nextString, so
                // the missing-field check below reports it by name.
                0 -> status = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else reader.nextString()
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var errors: StringBuilder? = null
        // Both {} and {"status":null} reach this error, because each leaves status null.
        if (status == null) errors = errors.appendNullableError("status")
        if (errors != null) throw JsonDataException(errors.append(" (at path ").append(reader.path).append(')').toString())
        // The non-null assertion cannot fail here, because a null status already threw above.
        val result = StatusPayload(status = status!!)
        return result
    }

    override fun toJson(writer: JsonWriter, value: StatusPayload?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("status").value(value.status)
        writer.endObject()
    }
}
