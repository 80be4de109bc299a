/*
 * Converts SessionSubmittedState, a singleton, to a JSON object carrying only a name, and back.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class SessionSubmittedJsonAdapter : NamedJsonAdapter<SessionSubmittedState>("KotshiJsonAdapter(SessionSubmitted)") {

    override fun fromJson(reader: JsonReader): SessionSubmittedState? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        if (reader.peek() != JsonReader.Token.BEGIN_OBJECT) throw JsonDataException("Expected BEGIN_OBJECT but was " + reader.peek() + " at path " + reader.path)
        // Everything inside the object is skipped, so {"name":"session_submitted"} and {} both
        // decode to the same instance.
        reader.skipValue()
        return SessionSubmittedState
    }

    override fun toJson(writer: JsonWriter, value: SessionSubmittedState?) {
        if (value == null) { writer.nullValue(); return }
        writer.beginObject()
        // The name is a fixed literal, and nothing else of the state is written.
        writer.name("name")
        writer.value("session_submitted")
        writer.endObject()
    }
}
