/*
 * Maps the two constants of QrCodeUploadFailed.Type to the JSON strings manual and camera and
 * back, and maps JSON null to null.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class QrCodeUploadFailedTypeAdapter() : 
    NamedJsonAdapter<QrCodeUploadFailed.Type>("KotshiJsonAdapter(QrCodeUploadFailed.Type)") {
    
    

    private val options: JsonReader.Options = JsonReader.Options.of("manual", "camera")

    public override fun fromJson(reader: JsonReader): QrCodeUploadFailed.Type? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull<QrCodeUploadFailed.Type>()
        }

        // selectString matches only exact strings, in options order (manual gives 0, camera gives
        // 1), and consumes the value only on a match. Otherwise the string stays unread, so
        // nextString can put it in the error message. For example, "Manual" fails.
        return when (reader.selectString(options)) {
            0 -> QrCodeUploadFailed.Type.MANUAL
            1 -> QrCodeUploadFailed.Type.CAMERA
            else -> throw JsonDataException("Expected one of [manual, camera] but was " + reader.nextString() + " at path " + reader.getPath())
        }
    }

    public override fun toJson(writer: JsonWriter, value: QrCodeUploadFailed.Type?) {
        when (value) {
            null -> writer.nullValue()
            // These are the same strings fromJson accepts, so written values read back to the same
            // constant.
            QrCodeUploadFailed.Type.MANUAL -> writer.value("manual")
            QrCodeUploadFailed.Type.CAMERA -> writer.value("camera")
        }
    }

}
