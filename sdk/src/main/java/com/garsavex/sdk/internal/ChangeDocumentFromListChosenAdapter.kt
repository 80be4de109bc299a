/*
 * Reads and writes the JSON form of a ChangeDocumentFromListChosenEvent, which is an object with a
 * required payload and a name string. fromJson walks the object's keys, hands the payload value to
 * the Moshi adapter for Payload, and throws if no payload was read. toJson writes the constant
 * name first and then the payload.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class ChangeDocumentFromListChosenAdapter(moshi: Moshi) : NamedJsonAdapter<ChangeDocumentFromListChosenEvent>("KotshiJsonAdapter(ChangeDocumentFromListChosen)") {
    private val payloadAdapter: JsonAdapter<com.garsavex.sdk.internal.ChangeDocumentFromListChosenEvent.Payload> = moshi.adapter(com.garsavex.sdk.internal.ChangeDocumentFromListChosenEvent.Payload::class.java)
    private val nameOptions: JsonReader.Options = JsonReader.Options.of("payload", "name")
    override fun fromJson(reader: JsonReader): com.garsavex.sdk.internal.ChangeDocumentFromListChosenEvent? {
        // A JSON null yields a null event rather than an error.
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        reader.beginObject()
        var value_payload: com.garsavex.sdk.internal.ChangeDocumentFromListChosenEvent.Payload? = null
        while (reader.hasNext()) {
            // selectName returns the index into nameOptions (0 for payload, 1 for name), or -1 for
            // any other key.
            when (reader.selectName(nameOptions)) {
                0 -> {
                    value_payload = payloadAdapter.fromJson(reader)
                }
                // The name value is consumed so the reader can move on, but it is never compared
                // with anything.
                1 -> reader.nextString()
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var result: com.garsavex.sdk.internal.ChangeDocumentFromListChosenEvent? = null
        val tmpValue_payload: com.garsavex.sdk.internal.ChangeDocumentFromListChosenEvent.Payload? = value_payload
        var error_sb: StringBuilder? = null
        if (tmpValue_payload == null) {
            error_sb = error_sb.appendNullableError("payload")
        }
        // error_sb is only touched when payload is null. If it is non-null here, the reader path
        // is added and the message is thrown as a JsonDataException, so the !! below only runs
        // when a payload is present.
        if (error_sb != null) {
            throw JsonDataException(error_sb.append(" (at path ").append(reader.path).append(')').toString())
        } else {
            result = com.garsavex.sdk.internal.ChangeDocumentFromListChosenEvent(payload = value_payload!!)
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: com.garsavex.sdk.internal.ChangeDocumentFromListChosenEvent?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        // The name comes from a string constant, not from any field of the event.
        writer.name("name").value("change_document_from_list_chosen")
        writer.name("payload")
        payloadAdapter.toJson(writer, value.payload)
        writer.endObject()

    }
}
