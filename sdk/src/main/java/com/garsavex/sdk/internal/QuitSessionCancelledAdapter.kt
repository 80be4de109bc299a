/*
 * Serializes the quit-session-cancelled event, which carries no data. Reading accepts any JSON
 * object and returns the single QuitSessionCancelledEvent. Writing produces
 * {"name":"quit_session_cancelled"}.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class QuitSessionCancelledAdapter : NamedJsonAdapter<QuitSessionCancelledEvent>("KotshiJsonAdapter(QuitSessionCancelled)") {
    override fun fromJson(reader: JsonReader): QuitSessionCancelledEvent? {
        return when (reader.peek()) {
            JsonReader.Token.NULL -> reader.nextNull()
            JsonReader.Token.BEGIN_OBJECT -> {
                // The body is skipped without checking its "name", so an object with any keys,
                // even an empty one, decodes to this event.
                reader.skipValue()
                return QuitSessionCancelledEvent
            }
            else -> {
                throw JsonDataException("Expected BEGIN_OBJECT but was ${reader.peek()} at path ${reader.path}")
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: QuitSessionCancelledEvent?) {
        when (value) {
            null -> writer.nullValue()
            else -> {
                writer.beginObject()
                writer.name("name").value("quit_session_cancelled")
                writer.endObject()
            }
        }
    }

}
