package com.garsavex.sdk.internal

import java.io.IOException

class DocumentFrontUploadFailedTypeAdapter : JsonAdapterBase<DocumentFrontUploadFailed.FailureType>("KotshiJsonAdapter(" + "DocumentFrontUploadFailed.Type" + ")") {
    /**
     * Order matters: "manual" is index 0 and "camera" is index 1 in fromJson, and the error
     * message list and toJson strings must stay in step with it.
     */
    private val typeOptions = JsonReader.Options.a("manual", "camera")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): DocumentFrontUploadFailed.FailureType? {
        if (reader.o() == JsonReader.Token.NULL) {
            return reader.m()
        }
        return when (reader.b(typeOptions)) {
            0 -> DocumentFrontUploadFailed.FailureType.MANUAL
            1 -> DocumentFrontUploadFailed.FailureType.CAMERA
            else -> throw JsonDataException("Expected one of " + listOf("manual", "camera") + " but was " + reader.n() + " at path " + reader.f())
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: DocumentFrontUploadFailed.FailureType?) {
        // Writes the same lowercase names fromJson accepts, so output reads back unchanged.
        when (value) {
            null -> writer.j()
            DocumentFrontUploadFailed.FailureType.MANUAL -> writer.b("manual")
            DocumentFrontUploadFailed.FailureType.CAMERA -> writer.b("camera")
        }
    }

}
