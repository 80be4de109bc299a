/*
 * Reads and writes the NFC-photo-downloaded event as a JSON object with a nested payload, handing
 * the payload to a Moshi adapter. The name field is fixed on write and ignored on read.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class NfcPhotoDownloadedJsonAdapter(moshi: Moshi) : NamedJsonAdapter<NfcPhotoDownloadedEvent>("KotshiJsonAdapter(NfcPhotoDownloaded)") {
    private val payloadAdapter = moshi.adapter<NfcPhotoDownloadedEvent.Payload>(NfcPhotoDownloadedEvent.Payload::class.java)

    private val options: JsonReader.Options = JsonReader.Options.of(
        "payload",
        "name"
    )

    override fun fromJson(reader: JsonReader): NfcPhotoDownloadedEvent? {
        // A JSON null yields a null event instead of an error.
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        reader.beginObject()
        var missingFields: StringBuilder? = null
        var payload: NfcPhotoDownloadedEvent.Payload? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    payload = payloadAdapter.fromJson(reader)
                }
                // The name value is consumed but not checked, so any string is accepted.
                1 -> {
                    reader.nextString()
                }
                -1 -> {
                    // Unknown keys are read and their values skipped, so extra fields are
                    // tolerated.
                    reader.nextName()
                    reader.skipValue()
                    continue
                }
            }
        }
        reader.endObject()
        // A missing payload, or one the payload adapter returns as null, fails the whole read with
        // a JsonDataException naming the field and the reader path.
        if (payload == null) {
            missingFields = JsonErrors.appendNullableError(missingFields, "payload")
        }
        if (missingFields != null) {
            missingFields.append(" (at path ").append(reader.path).append(')')
            throw JsonDataException(missingFields.toString())
        }
        return NfcPhotoDownloadedEvent(
            payload = payload!!
        )
    }

    override fun toJson(writer: JsonWriter, value: NfcPhotoDownloadedEvent?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("name")
        writer.value("nfc_photo_downloaded")
        writer.name("payload")
        payloadAdapter.toJson(writer, value.payload)
        writer.endObject()
    }
}
