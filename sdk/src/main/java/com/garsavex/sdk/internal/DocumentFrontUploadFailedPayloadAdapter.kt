/*
 * Converts DocumentFrontUploadFailed.Payload to and from a flat JSON object with "delay", "type"
 * and "reason". Every field is optional: reading leaves absent or null keys as null and hands
 * "type" to an enum-type adapter supplied by Moshi. It skips unknown keys, so an empty object
 * yields a payload of three nulls. Writing always emits all three keys in a fixed order.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class DocumentFrontUploadFailedPayloadAdapter(
    moshi: Moshi
) : NamedJsonAdapter<DocumentFrontUploadFailed.Payload>("KotshiJsonAdapter(DocumentFrontUploadFailed.Payload)") {

    private val typeAdapter: JsonAdapter<DocumentFrontUploadFailed.Type> = moshi.adapter<DocumentFrontUploadFailed.Type>(DocumentFrontUploadFailed.Type::class.java)

    // The indices 0, 1 and 2 returned by selectName follow this order and must match the when
    // branches below.
    private val options: JsonReader.Options = JsonReader.Options.of("delay", "type", "reason")
    override fun fromJson(reader: JsonReader): DocumentFrontUploadFailed.Payload? {
        return if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull()
        } else {
            reader.beginObject()
            return run {
                var delay: Long? = null
                var type: DocumentFrontUploadFailed.Type? = null
                var reason: String? = null
                while (reader.hasNext()) {
                    when (reader.selectName(options)) {
                        // An explicit null is skipped rather than passed to nextLong, which would
                        // throw on a null token; delay then stays null.
                        0 -> if (reader.peek() == JsonReader.Token.NULL) {
                            reader.skipValue()
                        } else {
                            delay = reader.nextLong()
                        }
                        1 -> type = typeAdapter.fromJson(reader)
                        2 -> if (reader.peek() == JsonReader.Token.NULL) {
                            reader.skipValue()
                        } else {
                            reason = reader.nextString()
                        }
                        -1 -> {
                            // Unknown name, skip it.
                            reader.skipName()
                            reader.skipValue()
                        }
                    }
                }
                reader.endObject()

                // Built without any required-field check, so missing keys never make the read
                // fail.
                return DocumentFrontUploadFailed.Payload(
                    delay = delay,
                    type = type,
                    reason = reason
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: DocumentFrontUploadFailed.Payload?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.apply {
                beginObject()
                // A null delay or reason is written as JSON null, and the writer may drop such
                // keys depending on its serializeNulls setting.
                name("delay")
                value(value.delay)
                name("type")
                typeAdapter.toJson(writer, value.type)
                name("reason")
                value(value.reason)
                endObject()
            }
        }
    }
}
