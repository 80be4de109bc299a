/*
 * Reads and writes NfcPaceFailed as a JSON object whose name key is fixed to "nfc_pace_failed".
 * Its payload key is handled by the Payload adapter obtained from the given Moshi instance.
 * Reading requires a payload and fails with JsonDataException if it is absent or decodes to null.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class NfcPaceFailedAdapter(moshi: Moshi) : NamedJsonAdapter<NfcPaceFailed>("KotshiJsonAdapter(NfcPaceFailed)") {
    private val payloadAdapter: JsonAdapter<NfcPaceFailed.Payload> = moshi.adapter(NfcPaceFailed.Payload::class.java)
    private val options: JsonReader.Options = JsonReader.Options.of("payload", "name")

    override fun fromJson(reader: JsonReader): NfcPaceFailed? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull<NfcPaceFailed>()
        }
        var payload: NfcPaceFailed.Payload? = null
        reader.beginObject()
        // Keys may come in any order. A repeated payload key overwrites the earlier value, and
        // unknown keys are skipped.
        while (reader.hasNext()) {
            val selectedName = reader.selectName(options)
            when (selectedName) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    payload = payloadAdapter.fromJson(reader)
                }
                // the event name is fixed, so its value is read and dropped
                1 -> reader.nextString()
            }
        }
        reader.endObject()
        var result: StringBuilder? = null
        // The error text is built with JsonErrors and thrown with the reader's path, so the
        // non-null assertion below cannot fail.
        if (payload == null) {
            result = JsonErrors.appendNullableError(result, "payload")
        }
        if (result != null) {
            throw JsonDataException("$result (at path ${reader.path})")
        }

        return NfcPaceFailed(payload!!)
    }

    override fun toJson(writer: JsonWriter, value: NfcPaceFailed?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("name").value("nfc_pace_failed")
        writer.name("payload")
        payloadAdapter.toJson(writer, value.payload)
        writer.endObject()
    }
}
