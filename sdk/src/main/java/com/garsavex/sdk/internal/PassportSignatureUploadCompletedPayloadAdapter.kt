/*
 * Converts PassportSignatureUploadCompleted.Payload to and from a flat JSON object with "delay" (a
 * Long), "type" (delegated to an adapter supplied by Moshi) and "sameSize" (a Boolean). Reading
 * treats every field as optional, leaves absent and null keys null, and skips unknown keys.
 * Writing emits the three keys in a fixed order.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class PassportSignatureUploadCompletedPayloadAdapter(
    moshi: Moshi
) : NamedJsonAdapter<PassportSignatureUploadCompleted.Payload>("KotshiJsonAdapter(PassportSignatureUploadCompleted.Payload)") {

    private val typeAdapter: JsonAdapter<PassportSignatureUploadCompleted.Type> = moshi.adapter<PassportSignatureUploadCompleted.Type>(PassportSignatureUploadCompleted.Type::class.java)

    // The camel-case key "sameSize" is matched exactly; a snake-case "same_size" would fall to the
    // unknown-key branch and be skipped.
    private val options: JsonReader.Options = JsonReader.Options.of("delay", "type", "sameSize")
    override fun fromJson(reader: JsonReader): PassportSignatureUploadCompleted.Payload? {
        return if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull()
        } else {
            reader.beginObject()
            return run {
                var delay: Long? = null
                var type: PassportSignatureUploadCompleted.Type? = null
                var sameSize: Boolean? = null
                while (reader.hasNext()) {
                    when (reader.selectName(options)) {
                        0 -> if (reader.peek() == JsonReader.Token.NULL) {
                            reader.skipValue()
                        } else {
                            delay = reader.nextLong()
                        }
                        // Unlike delay and sameSize, a null "type" is not intercepted here; it
                        // goes straight to the delegate adapter.
                        1 -> type = typeAdapter.fromJson(reader)
                        // nextBoolean accepts only the literals true and false, so a quoted "true"
                        // string makes the read fail.
                        2 -> if (reader.peek() == JsonReader.Token.NULL) {
                            reader.skipValue()
                        } else {
                            sameSize = reader.nextBoolean()
                        }
                        -1 -> {
                            // Unknown name, skip it.
                            reader.skipName()
                            reader.skipValue()
                        }
                    }
                }
                reader.endObject()

                // Example: {"delay": 250} yields delay = 250, with type and sameSize null.
                return PassportSignatureUploadCompleted.Payload(
                    delay = delay,
                    type = type,
                    sameSize = sameSize
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: PassportSignatureUploadCompleted.Payload?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.apply {
                beginObject()
                name("delay")
                value(value.delay)
                name("type")
                typeAdapter.toJson(writer, value.type)
                name("sameSize")
                value(value.sameSize)
                endObject()
            }
        }
    }
}
