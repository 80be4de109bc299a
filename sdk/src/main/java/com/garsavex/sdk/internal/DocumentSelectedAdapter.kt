/*
 * Reads and writes the document_selected event as an object with a name and a payload. The payload
 * is delegated to Moshi's adapter for DocumentSelected.Payload. Reading needs a non-null payload
 * and ignores the value of "name". Writing puts the constant name first and then the payload.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class DocumentSelectedAdapter(moshi: Moshi) : NamedJsonAdapter<DocumentSelected>("KotshiJsonAdapter(DocumentSelected)") {
  private val payloadAdapter: JsonAdapter<DocumentSelected.Payload> = moshi.adapter<DocumentSelected.Payload>(DocumentSelected.Payload::class.java)
  // The order of these options sets the indices below: 0 is payload and 1 is name. Any other key
  // gives -1.
  private val options: JsonReader.Options = JsonReader.Options.of("payload", "name")

  override fun fromJson(reader: JsonReader): DocumentSelected? {
    if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
    var payload: DocumentSelected.Payload? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          payload = payloadAdapter.fromJson(reader)
        }
        1 -> {
          // The event name is fixed; it is read as a string and ignored
          reader.nextString()
        }
        -1 -> {
          // An unknown key has not been consumed, so its name and its value are both skipped to
          // keep the reader in step.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    var result: StringBuilder? = null
    if (payload == null) {
      result = result.appendNullableError("payload")
    }
    // This throw is reached only when the payload was missing or decoded to null. The message ends
    // with the reader's current path.
    if (result != null) {
      throw JsonDataException(result.append(" (at path ").append(reader.getPath()).append(")").toString())
    }
    @Suppress("UNCHECKED_CAST")
    return DocumentSelected(
        payload!!)
  }

  override fun toJson(writer: JsonWriter, value: DocumentSelected?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    // The output is {"name":"document_selected","payload":{…}}. On reading, only the payload
    // matters.
    writer.name("name").value("document_selected")
    writer.name("payload")
    payloadAdapter.toJson(writer, value.payload)
    writer.endObject()
  }
}
