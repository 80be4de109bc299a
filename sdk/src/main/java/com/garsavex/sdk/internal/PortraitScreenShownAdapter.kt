/*
 * Converts PortraitScreenShown to and from a JSON object carrying a fixed "name" tag and a
 * required "payload" object. Reading passes "payload" to an adapter from Moshi, reads and discards
 * "name", and skips unknown keys. It fails with JsonDataException when no payload was obtained.
 * Writing puts the "portrait_screen_shown" tag first and the payload after it.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class PortraitScreenShownAdapter(
    moshi: Moshi
) : NamedJsonAdapter<PortraitScreenShown>("KotshiJsonAdapter(PortraitScreenShown)") {

    private val payloadAdapter: JsonAdapter<PortraitScreenShown.Payload> = moshi.adapter<PortraitScreenShown.Payload>(PortraitScreenShown.Payload::class.java)

    // The list order defines the indices 0 and 1 that selectName returns in fromJson.
    private val options: JsonReader.Options = JsonReader.Options.of("payload", "name")
    override fun fromJson(reader: JsonReader): PortraitScreenShown? {
        return if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull()
        } else {
            var builder: StringBuilder? = null
            reader.beginObject()
            return run {
                var payload: PortraitScreenShown.Payload? = null
                while (reader.hasNext()) {
                    when (reader.selectName(options)) {
                        0 -> payload = payloadAdapter.fromJson(reader)
                        // Consumed only to move past the tag; the value is not checked, so any
                        // string tag is accepted.
                        1 -> reader.nextString()
                        -1 -> {
                            // Unknown name, skip it.
                            reader.skipName()
                            reader.skipValue()
                        }
                    }
                }
                reader.endObject()

                // The required-field check runs only after the whole object, including unknown
                // keys, has been consumed.
                if (payload === null) builder = builder.appendNullableError("payload")
                if (builder != null) {
                    val exceptionMessage = (builder as StringBuilder).apply {
                        append(" (at path ").append(reader.path).append(')')
                    }.toString()
                    throw JsonDataException(exceptionMessage)
                }

                return PortraitScreenShown(
                    payload = payload!!
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: PortraitScreenShown?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.apply {
                beginObject()
                name("name").value("portrait_screen_shown")
                name("payload")
                payloadAdapter.toJson(writer, value.payload)
                endObject()
            }
        }
    }
}
