package com.garsavex.sdk.internal

internal class BarcodeUploadFailedJsonAdapter(moshi: Moshi) :
    JsonAdapterBase<BarcodeUploadFailed>("KotshiJsonAdapter(BarcodeUploadFailed)") {
    private val payloadAdapter: JsonAdapter<BarcodeUploadFailed.Payload> = moshi.a(BarcodeUploadFailed.Payload::class.java)

    /**
     * The indices follow this order, with 0 for payload and 1 for name in the `when` below.
     */
    private val options: JsonReader.JsonReaderOptions = JsonReader.JsonReaderOptions.a("payload", "name")

    override fun fromJson(reader: JsonReader): BarcodeUploadFailed? {

        if (reader.o() == JsonReader.JsonToken.NULL) {
            return reader.m() as BarcodeUploadFailed?
        }

        reader.b()

        var _result: BarcodeUploadFailed.Payload? = null

        while (reader.g()) {
            when (reader.a(options)) {
                0 -> {
                    // A null result from the payload adapter counts as missing and fails below.
                    _result = payloadAdapter.a(reader)
                }

                // The incoming name is not stored because toJson always writes the fixed name.
                1 -> reader.n()

                -1 -> {
                    // Unknown name, skip it.
                    reader.r()
                    reader.s()
                }
            }
        }

        reader.d()

        var _errors: StringBuilder? = null
        // A missing payload throws here with the reader path, so the `!!` below cannot fail.
        if (_result == null) {
            _errors = JsonUtil.appendMissingError(_errors, "payload")

        }
        if (_errors != null) {
            throw SdkRuntimeException(_errors.append(" (at path ").append(reader.f()).append(")").toString())
        }

        val roughResult = BarcodeUploadFailed(payload = _result!!
        )

        return roughResult
    }

    override fun toJson(writer: JsonWriter, value: BarcodeUploadFailed?) {
        if (value == null) {
            writer.j()
            return
        }

        writer.c()
        writer.a("name").b("barcode_upload_failed")
        writer.a("payload")
        // The payload is written after the name.
        payloadAdapter.a(writer, value.payload)
        writer.f()
    }
}
