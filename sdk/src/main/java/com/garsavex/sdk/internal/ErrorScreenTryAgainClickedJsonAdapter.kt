/*
 * Reads and writes the error_screen_try_again_clicked event, a singleton with no fields of its
 * own.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class ErrorScreenTryAgainClickedJsonAdapter : NamedJsonAdapter<ErrorScreenTryAgainClickedEvent>("KotshiJsonAdapter(ErrorScreenTryAgainClickedEvent)") {
    // A JSON object with any content yields the singleton, and its fields are skipped unread; a
    // token that is neither an object nor null throws with its path.
    override fun fromJson(reader: JsonReader): ErrorScreenTryAgainClickedEvent? = when (reader.peek()) {
        JsonReader.Token.NULL -> reader.nextNull()
        JsonReader.Token.BEGIN_OBJECT -> {
            reader.skipValue()
            ErrorScreenTryAgainClickedEvent
        }
        else -> throw JsonDataException("Expected BEGIN_OBJECT but was ${reader.peek()} at path ${reader.path}")
    }

    override fun toJson(writer: JsonWriter, value: ErrorScreenTryAgainClickedEvent?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        // Writes only the event name, giving an object whose single key is name.
        writer.beginObject()
        writer.name("name").value("error_screen_try_again_clicked")
        writer.endObject()
    }
}
