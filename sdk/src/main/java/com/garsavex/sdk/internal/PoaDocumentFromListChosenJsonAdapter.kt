/*
 * Serializes the PoaDocumentFromListChosen event as an object with a fixed name and a payload,
 * delegating the payload to an adapter obtained from the Moshi instance once at construction.
 * Reading requires a non-null payload and throws JsonDataException otherwise.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class PoaDocumentFromListChosenJsonAdapter(moshi: Moshi) :
    NamedJsonAdapter<PoaDocumentFromListChosen>("KotshiJsonAdapter(PoaDocumentFromListChosen)") {
    // Looked up once per adapter instance and reused for every read and write.
    private val payloadAdapter: JsonAdapter<PoaDocumentFromListChosen.Payload> =
        moshi.adapter(PoaDocumentFromListChosen.Payload::class.java)

    override fun fromJson(reader: JsonReader): PoaDocumentFromListChosen? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull<PoaDocumentFromListChosen>()
        }
        var payloadValue: PoaDocumentFromListChosen.Payload? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(Companion.JSON_NAMES)) {
                0 -> {
                    payloadValue = payloadAdapter.fromJson(reader)
                }
                1 ->
                    // the event name is fixed, read and ignore it
                    reader.nextString()
                -1 -> {
                    // unknown property, skip it
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var errorBuilder: StringBuilder? = null
        // Checked only after endObject, so a missing payload, e.g. {"name":
        // "poa_document_from_list_chosen"} alone, throws JsonDataException whose message ends with
        // the reader path.
        if (payloadValue == null) {
            errorBuilder = JsonErrors.appendNullableError(null, "payload")
        }
        if (errorBuilder != null) {
            throw JsonDataException(errorBuilder.append(" (at path ").append(reader.path).append(')').toString())
        }
        return PoaDocumentFromListChosen(
            payload = payloadValue!!)
    }

    override fun toJson(writer: JsonWriter, value: PoaDocumentFromListChosen?) {
        if (value == null) {
            writer.nullValue()
        } else {
            // The name is always written as the fixed string, because reading ignores it and the
            // event type alone decides it.
            writer.beginObject().name("name").value("poa_document_from_list_chosen")
            writer.name("payload")
            payloadAdapter.toJson(writer, value.payload)
            writer.endObject()
        }
    }

    companion object {
        private val JSON_NAMES = JsonReader.Options.of("payload", "name")
    }
}
