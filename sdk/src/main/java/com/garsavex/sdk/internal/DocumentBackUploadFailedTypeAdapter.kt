/*
 * Converts DocumentBackUploadFailed.UploadMode to and from the JSON strings "manual" and "camera",
 * and passes JSON null through as null.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class DocumentBackUploadFailedTypeAdapter : NamedJsonAdapter<DocumentBackUploadFailed.UploadMode>("KotshiJsonAdapter(DocumentBackUploadFailed.Type)") {
    private val options: JsonReader.Options = JsonReader.Options.of("manual", "camera")

    override fun fromJson(reader: JsonReader): DocumentBackUploadFailed.UploadMode? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull<DocumentBackUploadFailed.UploadMode>()
        }
        // selectString gives the position in options, so "manual" maps to 0 and "camera" to 1. Any
        // other string gives -1 and is read with nextString only to put it in the error message.
        when (reader.selectString(options)) {
            0 -> return DocumentBackUploadFailed.UploadMode.MANUAL
            1 -> return DocumentBackUploadFailed.UploadMode.CAMERA
            else -> throw JsonDataException("Expected one of [manual, camera] but was ${reader.nextString()} at path ${reader.path}")
        }
    }

    override fun toJson(writer: JsonWriter, value: DocumentBackUploadFailed.UploadMode?) {
        when (value) {
            null -> writer.nullValue()
            DocumentBackUploadFailed.UploadMode.MANUAL -> writer.value("manual")
            DocumentBackUploadFailed.UploadMode.CAMERA -> writer.value("camera")
        }
    }
}
