/*
 * Converts NfcDataDownloaded to and from a JSON object holding a payload, and hands the payload
 * itself to an adapter obtained from Moshi. Reading requires a non-null payload and throws
 * JsonDataException otherwise. Writing always puts a constant name field before the payload.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class NfcDataDownloadedAdapter(moshi: Moshi) : 
    NamedJsonAdapter<NfcDataDownloaded>("KotshiJsonAdapter(NfcDataDownloaded)") {
    
    // Resolved once at construction and reused for both reading and writing.
    private val payloadAdapter: JsonAdapter<NfcDataDownloaded.NfcDataDownloadedPayload> = moshi.adapter(NfcDataDownloaded.NfcDataDownloadedPayload::class.javaObjectType)

    private val options: JsonReader.Options = JsonReader.Options.of("payload", "name")

    public override fun fromJson(reader: JsonReader): NfcDataDownloaded? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull<NfcDataDownloaded>()
        }
        var error: StringBuilder? = null

        reader.beginObject()
        var payload_: NfcDataDownloaded.NfcDataDownloadedPayload? = null
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                0 -> payload_ = payloadAdapter.fromJson(reader)
                // The name value is consumed without being compared, so any string is accepted.
                1 -> reader.nextString()
                -1 -> {
                    // Unknown name, skip it along with its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key leaves payload_ null, as does a payload the delegate reads as null. For
        // example, {"name":"x"} fails with the JsonErrors message plus the reader path.
        if (payload_ == null) {
			error = JsonErrors.appendNullableError(error, "payload")
        }
        if (error != null) {
            throw JsonDataException(error.append(" (at path ").append(reader.getPath()).append(')').toString())
        }

        return NfcDataDownloaded (
            payload = payload_!!
         )
    }

    public override fun toJson(writer: JsonWriter, value: NfcDataDownloaded?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.beginObject()
            writer.name("name").value("nfc_data_downloaded")
            writer.name("payload")
            payloadAdapter.toJson(writer, value.payload)

            writer.endObject()
        }
    }

}
