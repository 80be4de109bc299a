/*
 * Maps DocumentFrontUploadFailed.Type to and from the lowercase strings "manual" and "camera",
 * with JSON null mapping to null both ways. Reading matches the next string against a fixed option
 * table and turns its index into a constant, and any other string is an error.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.IOException

internal class DocumentFrontUploadFailedTypeAdapter : NamedJsonAdapter<DocumentFrontUploadFailed.Type>("KotshiJsonAdapter(" + "DocumentFrontUploadFailed.Type" + ")") {
    /**
     * The index of each entry must match its branch in fromJson: 0 is MANUAL and 1 is CAMERA.
     */
    private val typeOptions = JsonReader.Options.of("manual", "camera")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): DocumentFrontUploadFailed.Type? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }
        // selectString consumes the string only on a match and otherwise returns -1, so the error
        // message's nextString reads the unmatched value, for example "Manual".
        return when (reader.selectString(typeOptions)) {
            0 -> DocumentFrontUploadFailed.Type.MANUAL
            1 -> DocumentFrontUploadFailed.Type.CAMERA
            else -> throw JsonDataException("Expected one of " + listOf("manual", "camera") + " but was " + reader.nextString() + " at path " + reader.path)
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: DocumentFrontUploadFailed.Type?) {
        // Both written strings equal entries in typeOptions, so output reads back as the same
        // constant.
        when (value) {
            null -> writer.nullValue()
            DocumentFrontUploadFailed.Type.MANUAL -> writer.value("manual")
            DocumentFrontUploadFailed.Type.CAMERA -> writer.value("camera")
        }
    }

}
