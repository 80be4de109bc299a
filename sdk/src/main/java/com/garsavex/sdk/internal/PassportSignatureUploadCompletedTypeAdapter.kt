/*
 * Maps PassportSignatureUploadCompleted.Type to and from "manual" and "camera", with null mapping
 * to null both ways. Reading turns the index of a matching string into a constant and rejects any
 * other string.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.IOException

internal class PassportSignatureUploadCompletedTypeAdapter : NamedJsonAdapter<PassportSignatureUploadCompleted.Type>("KotshiJsonAdapter(" + "PassportSignatureUploadCompleted.Type" + ")") {
    /**
     * Entry order must match the branches below, so index 0 is MANUAL and 1 is CAMERA.
     */
    private val typeOptions = JsonReader.Options.of("manual", "camera")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): PassportSignatureUploadCompleted.Type? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }
        // A string that does not match is left unread, and -1 sends it to the error branch, which
        // consumes it for the message.
        return when (reader.selectString(typeOptions)) {
            0 -> PassportSignatureUploadCompleted.Type.MANUAL
            1 -> PassportSignatureUploadCompleted.Type.CAMERA
            else -> throw JsonDataException("Expected one of " + listOf("manual", "camera") + " but was " + reader.nextString() + " at path " + reader.path)
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: PassportSignatureUploadCompleted.Type?) {
        // The written strings equal the table entries, so written values read back unchanged.
        when (value) {
            null -> writer.nullValue()
            PassportSignatureUploadCompleted.Type.MANUAL -> writer.value("manual")
            PassportSignatureUploadCompleted.Type.CAMERA -> writer.value("camera")
        }
    }

}
