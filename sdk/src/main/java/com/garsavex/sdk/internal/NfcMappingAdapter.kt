/*
 * Converts NfcMapping to and from a JSON object with a fixed "name" tag and a required "payload"
 * object. Reading delegates "payload" to an adapter supplied by Moshi, consumes and discards
 * "name", and skips other keys. It throws JsonDataException when no payload is obtained. Writing
 * emits the tag "nfc_mapping" followed by the payload.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class NfcMappingAdapter(
    moshi: Moshi
) : NamedJsonAdapter<NfcMapping>("KotshiJsonAdapter(NfcMapping)") {

    private val payloadAdapter: JsonAdapter<NfcMapping.Payload> = moshi.adapter<NfcMapping.Payload>(NfcMapping.Payload::class.java)

    private val options: JsonReader.Options = JsonReader.Options.of("payload", "name")
    override fun fromJson(reader: JsonReader): NfcMapping? {
        return if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull()
        } else {
            // Becomes non-null only when a required field is missing; its text forms the exception
            // message, with the reader path appended.
            var builder: StringBuilder? = null
            reader.beginObject()
            return run {
                var payload: NfcMapping.Payload? = null
                while (reader.hasNext()) {
                    when (reader.selectName(options)) {
                        0 -> payload = payloadAdapter.fromJson(reader)
                        // The tag is read only to move past it; its string value is not compared
                        // with "nfc_mapping".
                        1 -> reader.nextString()
                        -1 -> {
                            // Unknown name, skip it.
                            reader.skipName()
                            reader.skipValue()
                        }
                    }
                }
                reader.endObject()

                if (payload === null) builder = builder.appendNullableError("payload")
                if (builder != null) {
                    val exceptionMessage = (builder as StringBuilder).apply {
                        append(" (at path ").append(reader.path).append(')')
                    }.toString()
                    throw JsonDataException(exceptionMessage)
                }

                // Reached only with a non-null payload, since a missing one threw above.
                return NfcMapping(
                    payload = payload!!
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: NfcMapping?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.apply {
                beginObject()
                name("name").value("nfc_mapping")
                name("payload")
                payloadAdapter.toJson(writer, value.payload)
                endObject()
            }
        }
    }
}
