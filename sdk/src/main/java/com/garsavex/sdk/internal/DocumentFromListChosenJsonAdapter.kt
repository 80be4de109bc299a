/*
 * Reads and writes DocumentFromListChosen as an object with a required "payload" and a "name" tag.
 * Parsing walks the keys once: it hands the payload to the Moshi adapter for
 * DocumentFromListPayload, discards the name and skips unknown keys. It then throws a
 * JsonDataException carrying the reader path if no payload was read. Writing emits the fixed name
 * before the payload.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class DocumentFromListChosenJsonAdapter(moshi: Moshi) :
    NamedJsonAdapter<DocumentFromListChosen>("KotshiJsonAdapter(DocumentFromListChosen)") {
    private val payloadAdapter: JsonAdapter<DocumentFromListChosen.DocumentFromListPayload> =
      moshi.adapter<DocumentFromListChosen.DocumentFromListPayload>(DocumentFromListChosen.DocumentFromListPayload::class.java)

    // Index 0 is "payload" and 1 is "name"; selectName returns -1 for any other key.
    private val fieldOptions: JsonReader.Options = JsonReader.Options.of("payload", "name")

    override fun fromJson(reader: JsonReader): DocumentFromListChosen? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()

        var error: StringBuilder? = null

        var _payload: DocumentFromListChosen.DocumentFromListPayload? = null
        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(fieldOptions)) {
            0 -> {
              _payload = payloadAdapter.fromJson(reader)
            }
            1 -> {
              // The name is consumed but not compared, so any string value is accepted.
              reader.nextString()
            }
            -1 -> {
              reader.skipName()
              reader.skipValue()
            }
          }
        }
        reader.endObject()

        // A missing key and a payload that the adapter read as null both end up here, so the
        // non-null assertion below is reached only with a payload.
        if (_payload == null) {
          error = error.appendNullableError("payload")
        }

        if (error != null) throw JsonDataException(error.append(" (at path ").append(reader.path).append(')').toString())

        return DocumentFromListChosen(
          _payload!!
        )
    }

    override fun toJson(writer: JsonWriter, value: DocumentFromListChosen?) {
        if (value == null) {
          writer.nullValue()
          return
        }

        writer.beginObject()
        writer.name("name")
        writer.value("document_from_list_chosen")
        writer.name("payload")
        payloadAdapter.toJson(writer, value.payload)
        writer.endObject()
    }
}
