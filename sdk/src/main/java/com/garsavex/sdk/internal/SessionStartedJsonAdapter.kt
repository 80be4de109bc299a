/*
 * Moshi adapter for the SessionStarted singleton. Reading accepts null or any JSON object and
 * returns the one instance. Writing emits an object holding only its name.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class SessionStartedJsonAdapter : NamedJsonAdapter<SessionStarted>("KotshiJsonAdapter(SessionStarted)") {
    override fun fromJson(reader: JsonReader): SessionStarted? = when (reader.peek()) {
        JsonReader.Token.NULL -> reader.nextNull()
        JsonReader.Token.BEGIN_OBJECT -> {
            // The object's content is consumed but not read, since the singleton has no state to
            // fill.
            reader.skipValue()
            SessionStarted
        }
        else -> throw JsonDataException("Expected BEGIN_OBJECT but was ${reader.peek()} at path ${reader.path}")
    }

    override fun toJson(writer: JsonWriter, value: SessionStarted?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("name").value("session_started")
        writer.endObject()
    }
}
