/*
 * Maps DocumentAndFaceScreenShown.CaptureMode to and from the JSON strings "manual" and "camera".
 * JSON null passes through as null in both directions.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.IOException

internal class DocumentAndFaceScreenShownTypeJsonAdapter :
    NamedJsonAdapter<DocumentAndFaceScreenShown.CaptureMode>("KotshiJsonAdapter(DocumentAndFaceScreenShown.Type)") {

    /**
     * Index 0 decodes to MANUAL and index 1 decodes to CAMERA, in step with the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("manual", "camera")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): DocumentAndFaceScreenShown.CaptureMode? {
        return if ((reader.peek() == JsonReader.Token.NULL)) {
            reader.nextNull<DocumentAndFaceScreenShown.CaptureMode?>()
        } else {
            // When no option matches, selectString returns -1 without consuming the token. The
            // error branch can therefore still read the offending string, so "auto" fails with
            // that value and the current path in the message.
            when (reader.selectString(options)) {
                0 -> DocumentAndFaceScreenShown.CaptureMode.MANUAL
                1 -> DocumentAndFaceScreenShown.CaptureMode.CAMERA
                else -> throw JsonDataException("Expected one of [manual, camera] but was ${reader.nextString()} at path ${reader.getPath()}")
            }
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: DocumentAndFaceScreenShown.CaptureMode?) {
        // Writes the same lowercase strings that fromJson accepts, so each constant round-trips.
        when (value) {
            null -> writer.nullValue()
            DocumentAndFaceScreenShown.CaptureMode.MANUAL -> writer.value("manual")
            DocumentAndFaceScreenShown.CaptureMode.CAMERA -> writer.value("camera")
        }
    }
}
