/*
 * Reads and writes ChangeDocumentScreenShown as a JSON object holding a required payload and a
 * fixed name. fromJson reads payload through the Moshi Payload adapter, skips unknown keys and
 * consumes name without checking it. After the object ends, it fails if payload is still null.
 * toJson writes the name constant, then the payload.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

@Suppress("ClassName")
internal class ChangeDocumentScreenShownJsonAdapter(moshi: Moshi) : NamedJsonAdapter<ChangeDocumentScreenShown>("KotshiJsonAdapter(ChangeDocumentScreenShown)") {

    private val payloadAdapter = moshi.adapter<ChangeDocumentScreenShown.Payload>(ChangeDocumentScreenShown.Payload::class.java)

    private val fieldOptions: JsonReader.Options = JsonReader.Options.of("payload", "name")

    override fun fromJson(reader: JsonReader): ChangeDocumentScreenShown? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }
        reader.beginObject()

        var payload: ChangeDocumentScreenShown.Payload? = null
        while (reader.hasNext()) {
            val index = reader.selectName(fieldOptions)
            if (index == -1) {
                reader.skipName()
                reader.skipValue()
                continue
            }
            when (index) {
                0 -> {
                    payload = payloadAdapter.fromJson(reader)
                }
                1 -> reader.nextString()
                else -> {}
            }
        }
        reader.endObject()
        var errorBuilder: StringBuilder? = null
        // A missing payload key and an explicit null payload both leave payload null and reach
        // this branch.
        if (payload == null) {
            errorBuilder = errorBuilder.appendNullableError("payload")
        }
        if (errorBuilder != null) {
            errorBuilder.append(" (at path ").append(reader.path).append(')')
            // Throwing JsonDataException here means callers never receive an event without a
            // payload.
            throw JsonDataException(errorBuilder.toString())
        }
        // payload cannot be null here, because the null case threw above.
        return ChangeDocumentScreenShown(payload = payload!!)
    }

    override fun toJson(writer: JsonWriter, value: ChangeDocumentScreenShown?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("name").value("change_document_screen_shown")
        writer.name("payload")
        payloadAdapter.toJson(writer, value.payload)
        writer.endObject()
    }

}
