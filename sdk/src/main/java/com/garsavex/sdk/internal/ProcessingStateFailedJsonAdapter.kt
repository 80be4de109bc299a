/*
 * Reads and writes ProcessingState.Failed as a JSON object with canRetry and status keys. When
 * reading, canRetry is required, status is optional and any other key is skipped.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class ProcessingStateFailedJsonAdapter : NamedJsonAdapter<ProcessingState.Failed>("KotshiJsonAdapter(ProcessingState.Failed)") {

    private val options: JsonReader.Options = JsonReader.Options.of("canRetry", "status")

    override fun fromJson(reader: JsonReader): ProcessingState.Failed? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        var canRetry: Boolean? = null
        var status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null is consumed and leaves the value null, the same as a missing
                // key, so it is caught by the canRetry check below.
                0 -> canRetry = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else reader.nextBoolean()
                1 -> status = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else reader.nextString()
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var errors: StringBuilder? = null
        // A missing or null canRetry makes parsing fail with a JsonDataException that names the
        // field and ends with the reader's path.
        if (canRetry == null) errors = errors.appendNullableError("canRetry")
        if (errors != null) throw JsonDataException(errors.append(" (at path ").append(reader.path).append(')').toString())
        // canRetry is non-null here, because the check above would otherwise have thrown.
        var result = ProcessingState.Failed(canRetry = canRetry!!)
        // status is applied only when present, so an absent or null status keeps the constructor's
        // default.
        if (status != null) result = result.copy(status = status)
        return result
    }

    override fun toJson(writer: JsonWriter, value: ProcessingState.Failed?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("canRetry").value(value.canRetry)
        writer.name("status").value(value.status)
        writer.endObject()
    }
}
