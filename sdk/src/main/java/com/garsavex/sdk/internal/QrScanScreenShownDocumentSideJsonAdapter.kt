/*
 * Maps QrScanScreenShown.DocumentSide to and from the JSON strings "front" and "back". Null passes
 * through unchanged in both directions.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.IOException

internal class QrScanScreenShownDocumentSideJsonAdapter  :
    NamedJsonAdapter<QrScanScreenShown.DocumentSide>("KotshiJsonAdapter(QrScanScreenShown.DocumentSide)") {

    /**
     * Option index 0 becomes FRONT and index 1 becomes BACK. This order must match the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("front", "back")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): QrScanScreenShown.DocumentSide? {
        return if ((reader.peek() == JsonReader.Token.NULL)) {
            reader.nextNull<QrScanScreenShown.DocumentSide?>()
        } else {
            // selectString leaves an unmatched token unread and returns -1. nextString in the
            // error branch can then quote it, so "left" fails with that value and the path.
            when (reader.selectString(options)) {
                0 -> QrScanScreenShown.DocumentSide.FRONT
                1 -> QrScanScreenShown.DocumentSide.BACK
                else -> throw JsonDataException("Expected one of [front, back] but was ${reader.nextString()} at path ${reader.getPath()}")
            }
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: QrScanScreenShown.DocumentSide?) {
        // Emits exactly the strings fromJson accepts, so FRONT and BACK round-trip.
        when (value) {
            null -> writer.nullValue()
            QrScanScreenShown.DocumentSide.FRONT -> writer.value("front")
            QrScanScreenShown.DocumentSide.BACK -> writer.value("back")
        }
    }
}
