/*
 * Converts PassportUploadFailedEvent.Payload to and from a JSON object with the keys delay, type
 * and reason. fromJson reads the object in one pass, matching each name against the options table.
 * Every field is optional, so a missing or null member leaves that value null and the payload is
 * still built. toJson writes the three names in a fixed order and hands type to the adapter Moshi
 * supplies for that type.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.IOException

internal class PassportUploadFailedPayloadJsonAdapter(moshi: Moshi) : NamedJsonAdapter<PassportUploadFailedEvent.Payload>("KotshiJsonAdapter(PassportUploadFailed.Payload)") {
    private val typeAdapter: JsonAdapter<PassportUploadFailedEvent.Type> = moshi.adapter(PassportUploadFailedEvent.Type::class.java)
    /**
     * selectName yields the index in this list, so the when branches below rely on delay, type and
     * reason staying in this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("delay", "type", "reason")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): PassportUploadFailedEvent.Payload? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }
        reader.beginObject()
        var delay: Long? = null
        var type: PassportUploadFailedEvent.Type? = null
        var reason: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null is consumed here because nextLong would throw on it, and delay
                // stays null.
                0 -> if (reader.peek() == JsonReader.Token.NULL) {
                    reader.skipValue()
                } else {
                    delay = reader.nextLong()
                }
                1 -> type = this.typeAdapter.fromJson(reader)
                2 -> if (reader.peek() == JsonReader.Token.NULL) {
                    reader.skipValue()
                } else {
                    reason = reader.nextString()
                }
            }
        }
        reader.endObject()
        return PassportUploadFailedEvent.Payload(
                delay = delay,
                type = type,
                reason = reason)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: PassportUploadFailedEvent.Payload?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("delay").value(value.delay)
        writer.name("type")
        this.typeAdapter.toJson(writer, value.type)
        writer.name("reason").value(value.reason)
        writer.endObject()
    }
}
