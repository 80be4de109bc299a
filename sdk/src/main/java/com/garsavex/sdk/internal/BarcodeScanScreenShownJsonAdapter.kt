/*
 * Converts the singleton BarcodeScanScreenShownEvent to and from JSON. Reading ignores the
 * object's contents and returns the one instance. Writing emits an object holding only a fixed
 * name field. Null maps to JSON null in both directions.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.IOException

internal class BarcodeScanScreenShownJsonAdapter : NamedJsonAdapter<BarcodeScanScreenShownEvent>(
        "KotshiJsonAdapter(BarcodeScanScreenShown)"
) {

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): BarcodeScanScreenShownEvent? {
        // Any token other than null or an object start is rejected with JsonDataException.
        when (reader.peek()) {
            JsonReader.Token.NULL -> return reader.nextNull()
            // The whole object is skipped, so any fields inside it are discarded unread.
            JsonReader.Token.BEGIN_OBJECT -> reader.skipValue()
            else -> throw JsonDataException("Expected BEGIN_OBJECT but was ${reader.peek()} at path ${reader.path}")
        }
        return BarcodeScanScreenShownEvent

    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: BarcodeScanScreenShownEvent?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        // fromJson never checks this name, so any object reads back as this event.
        writer.name("name").value("barcode_scan_screen_shown")
        writer.endObject()

    }

}
