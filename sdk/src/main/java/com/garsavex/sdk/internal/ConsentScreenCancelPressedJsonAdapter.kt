/*
 * Reads and writes the consent-screen cancel event as a JSON object holding a payload and a name
 * tag. The payload is delegated to the adapter that Moshi supplies for its type. On reading, name
 * is consumed and discarded, so the payload alone decides the result. On writing, name is always
 * "consent_screen_cancel_pressed", placed before the payload.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class ConsentScreenCancelPressedJsonAdapter(moshi: Moshi) : NamedJsonAdapter<ConsentScreenCancelPressed>("KotshiJsonAdapter(ConsentScreenCancelPressed)") {

    private val payloadAdapter: JsonAdapter<ConsentScreenCancelPressed.Payload> = moshi.adapter(ConsentScreenCancelPressed.Payload::class.java)

    // Position 0 is payload and position 1 is name; any other key is skipped with its value.
    private val options: JsonReader.Options = JsonReader.Options.of("payload", "name")

    override fun fromJson(reader: JsonReader): ConsentScreenCancelPressed? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull();
        }

        var builder: StringBuilder? = null

        reader.beginObject();
        var payload: ConsentScreenCancelPressed.Payload? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    payload = payloadAdapter.fromJson(reader)
                }
                1 -> {
                    // Any string is accepted here, so JSON carrying a different event name still
                    // decodes into this type.
                    reader.nextString() // read name, but don't use it
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName();
                    reader.skipValue();
                }
            }
        }
        reader.endObject();
        // Only payload is required; an object with just a name field fails here.
        if (payload == null) {
            builder = JsonErrors.appendNullableError(builder, "payload");
        }


        if (builder != null) {
            throw JsonDataException(builder.append(" (at path ").append(reader.path).append(')').toString())
        } else {
            return ConsentScreenCancelPressed(
                payload = payload!!,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ConsentScreenCancelPressed?) {
        if (value == null) {
            writer.nullValue();
            return;
        }

        writer.beginObject();
        writer.name("name")
        writer.value("consent_screen_cancel_pressed");
        writer.name("payload")
        payloadAdapter.toJson(writer, value.payload);
        writer.endObject()


    }

}
