/*
 * Maps the QuitSessionConfirmed singleton to and from JSON. A null token gives null, and any
 * object gives the single instance after everything inside it is skipped. Other tokens raise a
 * JsonDataException with the path, and writing produces an object holding only the name
 * quit_session_confirmed.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.IOException

internal class QuitSessionConfirmedJsonAdapter : NamedJsonAdapter<QuitSessionConfirmed>("KotshiJsonAdapter(QuitSessionConfirmed)") {

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): QuitSessionConfirmed? {
        when (reader.peek())
        {
            JsonReader.Token.NULL -> return reader.nextNull() as QuitSessionConfirmed?
            JsonReader.Token.BEGIN_OBJECT ->
            {
                reader.skipValue()
                return QuitSessionConfirmed
            }
            else -> throw JsonDataException("Expected BEGIN_OBJECT but was " + reader.peek() + " at path " + reader.path)
        }
    }

    @Suppress("NAME_SHADOWING")
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, input: QuitSessionConfirmed?) {
        if (input == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        run {
            // This name is never checked when reading.
            writer.name("name").value("quit_session_confirmed")
        }
        writer.endObject()
    }
}
