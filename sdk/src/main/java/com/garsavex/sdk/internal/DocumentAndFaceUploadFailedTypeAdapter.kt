/*
 * Maps the DocumentAndFaceCaptureMethod enum to and from the JSON strings manual and camera, with
 * JSON null passing through as null in both directions.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class DocumentAndFaceUploadFailedTypeAdapter : NamedJsonAdapter<DocumentAndFaceUploadFailed.DocumentAndFaceCaptureMethod>("KotshiJsonAdapter(DocumentAndFaceUploadFailed.Type)") {
    // The position of each string sets the index that fromJson matches: 0 for manual and 1 for
    // camera.
    private val options: JsonReader.Options = JsonReader.Options.of("manual", "camera")

    override fun fromJson(reader: JsonReader): DocumentAndFaceUploadFailed.DocumentAndFaceCaptureMethod? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        // On an unlisted string, selectString returns -1 without consuming the value, which lets
        // the error branch read it with nextString for its message.
        return when (reader.selectString(options)) {
            0 -> DocumentAndFaceUploadFailed.DocumentAndFaceCaptureMethod.MANUAL
            1 -> DocumentAndFaceUploadFailed.DocumentAndFaceCaptureMethod.CAMERA
            else -> throw JsonDataException("Expected one of [manual, camera] but was ${reader.nextString()} at path ${reader.path}")
        }
    }

    override fun toJson(writer: JsonWriter, value: DocumentAndFaceUploadFailed.DocumentAndFaceCaptureMethod?) {
        when (value) {
            null -> writer.nullValue()
            DocumentAndFaceUploadFailed.DocumentAndFaceCaptureMethod.MANUAL -> writer.value("manual")
            DocumentAndFaceUploadFailed.DocumentAndFaceCaptureMethod.CAMERA -> writer.value("camera")
        }
    }
}
