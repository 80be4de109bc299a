/*
 * Converts the FlowStartedEvent singleton to and from JSON. Any object read yields that instance
 * whatever its fields, null reads as null, and writing produces an object holding only a fixed
 * name.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class FlowStartedAdapter : NamedJsonAdapter<FlowStartedEvent>("KotshiJsonAdapter(FlowStarted)") {
    override fun fromJson(reader: JsonReader): FlowStartedEvent? {
        // Only null and object tokens are accepted; anything else throws JsonDataException naming
        // the token and the path.
        when (reader.peek()) {
            JsonReader.Token.NULL -> return reader.nextNull()
            JsonReader.Token.BEGIN_OBJECT -> {
                reader.skipValue()
                return FlowStartedEvent
            }
            else -> throw JsonDataException("Expected BEGIN_OBJECT but was ${reader.peek()} at path ${reader.path}")
        }
    }

    override fun toJson(writer: JsonWriter, value: FlowStartedEvent?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.beginObject()
            writer.name("name").value("flow_started")
            writer.endObject()
        }
    }
}
