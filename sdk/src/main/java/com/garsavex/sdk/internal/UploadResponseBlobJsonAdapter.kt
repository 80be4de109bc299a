/*
 * Converts UploadResponse.Blob to and from JSON. fromJson requires a non-null id, reads metadata
 * through the Moshi adapter for BlobMetadata, and reads and discards a baseUploadResponse string.
 * After building the Blob from its id, it overrides metadata only if the key was present, so an
 * absent key keeps the constructor default. toJson writes a fixed baseUploadResponse marker before
 * id and metadata.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.IOException

internal class UploadResponseBlobJsonAdapter(moshi: Moshi) : NamedJsonAdapter<UploadResponse.Blob>("KotshiJsonAdapter(UploadResponse.Blob)") {
    private val metadataAdapter: JsonAdapter<BlobMetadata>
    /**
     * Indices are 0 for id, 1 for metadata and 2 for baseUploadResponse.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "metadata", "baseUploadResponse")

    init {
            metadataAdapter = moshi.adapter(BlobMetadata::class.java)
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): UploadResponse.Blob? {
        if (reader.peek() === JsonReader.Token.NULL) {
            return reader.nextNull() as UploadResponse.Blob?
        }

        var ___metadata: BlobMetadata? = null
        // Presence is tracked separately from the value, so a metadata key holding null still
        // replaces the default while an absent key leaves it.
        var ___metadata_Assigned = false
        var __id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> if (reader.peek() === JsonReader.Token.NULL) reader.skipValue() else __id = reader.nextString()
                1 -> {
                    ___metadata_Assigned = true
                    ___metadata = metadataAdapter.fromJson(reader)
                }
                // The value is consumed without being checked, and a null here makes nextString
                // throw.
                2 -> reader.nextString()
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        var ___missingPropertyException: StringBuilder? = null
        if (__id == null) {
            ___missingPropertyException = JsonErrors.appendNullableError(___missingPropertyException, "id")
        }
        
        if (___missingPropertyException != null) {
            throw JsonDataException(
                    ___missingPropertyException!!.append(" (at path ").append(reader.path).append(')').toString())
        }

        var _result = UploadResponse.Blob(
            id = __id!!

        )
        // Example: {"id":"a"} keeps Blob's default metadata, while {"id":"a","metadata":null} sets
        // it to whatever the metadata adapter returned.
        _result = _result.copy(
            metadata = if (___metadata_Assigned) ___metadata else _result.metadata

        )
        return _result
    }

    @Suppress("NAME_SHADOWING")
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, input: UploadResponse.Blob?) {
        if (input == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        run {
            writer.name("baseUploadResponse").value("blobUploadResponse")
        }
        run {
            writer.name("id")
            writer.value(input.id)
        }
        run {
            writer.name("metadata")
            metadataAdapter.toJson(writer, input.metadata)
        }
        writer.endObject()
    }

}
