/*
 * Moshi adapter for the single QuitSessionButtonClickedEvent instance. Only its fixed name is ever
 * written.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class QuitSessionButtonClickedAdapter : NamedJsonAdapter<QuitSessionButtonClickedEvent>("KotshiJsonAdapter(QuitSessionButtonClickedEvent)") {
    override fun fromJson(reader: JsonReader): QuitSessionButtonClickedEvent? = when (reader.peek()) {
        JsonReader.Token.NULL -> reader.nextNull()
        JsonReader.Token.BEGIN_OBJECT -> {
            // Any object's contents are skipped and read as the single instance. JSON null gives
            // null, and any other token throws JsonDataException.
            reader.skipValue()
            QuitSessionButtonClickedEvent
        }
        else -> throw JsonDataException("Expected BEGIN_OBJECT but was ${reader.peek()} at path ${reader.path}")
    }

    override fun toJson(writer: JsonWriter, value: QuitSessionButtonClickedEvent?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        // Written as an object holding only name: quit_session_button_clicked.
        writer.beginObject()
        writer.name("name").value("quit_session_button_clicked")
        writer.endObject()
    }
}
