package com.garsavex.sdk.internal

import java.io.IOException

class PassportSignatureUploadCompletedTypeAdapter : JsonAdapterBase<PassportSignatureUploadCompleted.Type2>("KotshiJsonAdapter(" + "PassportSignatureUploadCompleted.Type" + ")") {
    /**
     * Index 0 is "manual" and 1 is "camera"; reordering this list swaps the two types unless the
     * branches in fromJson move too.
     */
    private val typeOptions = JsonReader.Options.a("manual", "camera")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): PassportSignatureUploadCompleted.Type2? {
        if (reader.o() == JsonReader.Token.NULL) {
            return reader.m()
        }
        return when (reader.b(typeOptions)) {
            0 -> PassportSignatureUploadCompleted.Type2.MANUAL
            1 -> PassportSignatureUploadCompleted.Type2.CAMERA
            else -> throw JsonDataException("Expected one of " + listOf("manual", "camera") + " but was " + reader.n() + " at path " + reader.f())
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: PassportSignatureUploadCompleted.Type2?) {
        // Emits the same lowercase names fromJson accepts, so written values read back unchanged.
        when (value) {
            null -> writer.j()
            PassportSignatureUploadCompleted.Type2.MANUAL -> writer.b("manual")
            PassportSignatureUploadCompleted.Type2.CAMERA -> writer.b("camera")
        }
    }

}
