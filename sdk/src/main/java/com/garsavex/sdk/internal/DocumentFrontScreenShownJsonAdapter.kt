/*
 * Serializes DocumentFrontScreenShownEvent as an object holding a fixed name and a nested payload.
 * The payload is handed to a Moshi adapter that is looked up once at construction. fromJson
 * requires the payload key and reads the name value without checking it. toJson writes name before
 * payload.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.IOException

internal class DocumentFrontScreenShownJsonAdapter(moshi: Moshi) :
    NamedJsonAdapter<DocumentFrontScreenShownEvent>("KotshiJsonAdapter(DocumentFrontScreenShown)") {

    /**
     * Looked up once from the given Moshi. If Moshi cannot supply a Payload adapter, construction
     * fails rather than the first read.
     */
    private val payloadAdapter: JsonAdapter<DocumentFrontScreenShownEvent.Payload> =
        moshi.adapter<DocumentFrontScreenShownEvent.Payload>(DocumentFrontScreenShownEvent.Payload::class.java)

    private val options: JsonReader.Options = JsonReader.Options.of("payload", "name")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): DocumentFrontScreenShownEvent? {
        return if ((reader.peek() == JsonReader.Token.NULL)) {
            reader.nextNull<DocumentFrontScreenShownEvent?>()
        } else {
            reader.beginObject()
            // Stays null unless a required field is missing. appendNullableError then starts or
            // extends the message.
            var errorBuilder: StringBuilder? = null
            var payload: DocumentFrontScreenShownEvent.Payload? = null
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    0 -> payload = payloadAdapter.fromJson(reader)
                    // "name" is constant; its value is read and ignored
                    1 -> reader.nextString()
                    -1 -> {
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()
            // Checked after endObject, so the whole object has been consumed before failing. A
            // missing payload key throws JsonDataException with " (at path …)" appended.
            if (payload == null) {
                errorBuilder = errorBuilder.appendNullableError("payload")
            }
            if (errorBuilder != null) {
                val message = errorBuilder.append(" (at path ").append(reader.getPath()).append(')').toString()
                throw JsonDataException(message)
            }
            // The non-null assertion cannot fire here, because a null payload has already thrown
            // above.
            return DocumentFrontScreenShownEvent(
                payload = payload!!)
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: DocumentFrontScreenShownEvent?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.beginObject()
            // The name comes from a literal, not from the value, so every instance serializes with
            // the same name string.
            writer.name("name").value("document_front_screen_shown")
            writer.name("payload")
            payloadAdapter.toJson(writer, value.payload)
            writer.endObject()
        }
    }
}
