/*
 * Serializes the FinishedScreenShownEvent singleton. Reading accepts null or any JSON object and
 * discards its contents. Writing emits an object that holds only the name field.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.IOException

internal class FinishedScreenShownJsonAdapter : NamedJsonAdapter<FinishedScreenShownEvent>("KotshiJsonAdapter(FinishedScreenShown)") {

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): FinishedScreenShownEvent? {
        // Any token other than null or an object, such as a string or array, raises
        // JsonDataException naming that token and the path.
        return when (reader.peek()) {
            JsonReader.Token.NULL -> reader.nextNull<FinishedScreenShownEvent?>()
            JsonReader.Token.BEGIN_OBJECT -> {
                // The whole object is skipped, so none of its keys is checked, name included. Any
                // object decodes to the same singleton.
                reader.skipValue()
                FinishedScreenShownEvent
            }
            else -> throw JsonDataException("Expected BEGIN_OBJECT but was ${reader.peek()} at path ${reader.getPath()}")
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: FinishedScreenShownEvent?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.beginObject()
            writer.name("name").value("finished_screen_shown")
            writer.endObject()
        }
    }
}
