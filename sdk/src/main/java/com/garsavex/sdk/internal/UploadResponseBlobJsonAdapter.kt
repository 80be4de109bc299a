package com.garsavex.sdk.internal

import java.io.IOException

internal class UploadResponseBlobJsonAdapter(moshi: q40) : b50<UploadResponse.Blob>("KotshiJsonAdapter(UploadResponse.Blob)") {
    private val metadataAdapter: nn<BlobMetadata>
    /**
     * Index 0 is id, 1 is metadata and 2 is baseUploadResponse. The last is a fixed tag, which is
     * read and discarded.
     */
    private val options: un.a = un.a.a("id", "metadata", "baseUploadResponse")

    init {
            metadataAdapter = moshi.a(BlobMetadata::class.java)
    }

    @Throws(IOException::class)
    override fun a(reader: un): UploadResponse.Blob? {
        if (reader.o() === un.b.NULL) {
            return reader.m() as UploadResponse.Blob?
        }

        var ___metadata: BlobMetadata? = null
        // This records whether the metadata key appeared at all, so an explicit null can be told
        // apart from an absent key.
        var ___metadata_Assigned = false
        var __id: String? = null
        reader.b()
        while (reader.g()) {
            when (reader.a(options)) {
                0 -> if (reader.o() === un.b.NULL) reader.s() else __id = reader.n()
                1 -> {
                    ___metadata_Assigned = true
                    ___metadata = metadataAdapter.a(reader)
                }
                2 -> reader.n()
                -1 -> {
                    // Unknown name, skip it.
                    reader.r()
                    reader.s()
                }
            }
        }
        reader.d()

        var ___missingPropertyException: StringBuilder? = null
        if (__id == null) {
            ___missingPropertyException = h10.a(___missingPropertyException, "id")
        }
        
        if (___missingPropertyException != null) {
            throw pn(
                    ___missingPropertyException!!.append(" (at path ").append(reader.f()).append(')').toString())
        }

        // The object is built with id only and then copied. If metadata never appeared, the
        // constructor's default is kept; if it appeared, even as null, that value replaces the
        // default.
        var _result = UploadResponse.Blob(
            id = __id!!

        )
        _result = _result.copy(
            metadata = if (___metadata_Assigned) ___metadata else _result.metadata

        )
        return _result
    }

    @Suppress("NAME_SHADOWING")
    @Throws(IOException::class)
    override fun a(writer: zn, input: UploadResponse.Blob?) {
        if (input == null) {
            writer.j()
            return
        }
        writer.c()
        run {
            // This is the fixed tag that index 2 discards when reading.
            writer.a("baseUploadResponse").b("blobUploadResponse")
        }
        run {
            writer.a("id")
            writer.b(input.id)
        }
        run {
            writer.a("metadata")
            metadataAdapter.a(writer, input.metadata)
        }
        writer.f()
    }

}
