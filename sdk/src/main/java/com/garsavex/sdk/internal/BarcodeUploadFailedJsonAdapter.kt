/*
 * Reads and writes BarcodeUploadFailed as a JSON object. The payload is handed to a Moshi adapter
 * for the Payload type, and the name key is written as a fixed string and ignored on read.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class BarcodeUploadFailedJsonAdapter(moshi: Moshi) :
    NamedJsonAdapter<BarcodeUploadFailed>("KotshiJsonAdapter(BarcodeUploadFailed)") {
    private val payloadAdapter: JsonAdapter<BarcodeUploadFailed.Payload> = moshi.adapter(BarcodeUploadFailed.Payload::class.java)

    // selectName returns each key's index in this list, so the branches of the when below depend
    // on this order.
    private val options: JsonReader.Options = JsonReader.Options.of("payload", "name")

    override fun fromJson(reader: JsonReader): BarcodeUploadFailed? {

        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull() as BarcodeUploadFailed?
        }

        reader.beginObject()

        var _result: BarcodeUploadFailed.Payload? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    _result = payloadAdapter.fromJson(reader)
                }

                // The name value is consumed and discarded, and any string is accepted.
                1 -> reader.nextString()

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        var _errors: StringBuilder? = null
        // A missing payload, or one its adapter reads as null, ends in a JsonDataException that
        // names the field and the reader path.
        if (_result == null) {
            _errors = JsonErrors.appendNullableError(_errors, "payload")

        }
        if (_errors != null) {
            throw JsonDataException(_errors.append(" (at path ").append(reader.path).append(")").toString())
        }

        val roughResult = BarcodeUploadFailed(payload = _result!!
        )

        return roughResult
    }

    override fun toJson(writer: JsonWriter, value: BarcodeUploadFailed?) {
        if (value == null) {
            writer.nullValue()
            return
        }

        writer.beginObject()
        writer.name("name").value("barcode_upload_failed")
        writer.name("payload")
        payloadAdapter.toJson(writer, value.payload)
        writer.endObject()
    }
}
