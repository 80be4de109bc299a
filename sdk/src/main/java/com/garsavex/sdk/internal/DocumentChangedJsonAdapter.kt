/*
 * Converts DocumentChanged to and from a JSON object with a name and a payload, and hands the
 * payload to an adapter obtained from Moshi when this adapter is built. Reading keeps only the
 * payload and fails if it is absent or comes back null. Writing always emits the fixed name before
 * the payload.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class DocumentChangedJsonAdapter(moshi: Moshi) : NamedJsonAdapter<DocumentChanged>
("KotshiJsonAdapter(DocumentChanged)") {
  private val payloadAdapter: JsonAdapter<DocumentChanged.Payload> =
      moshi.adapter(DocumentChanged.Payload::class.java)

  // The when branches in fromJson rely on this order: 0 is payload and 1 is name.
  private val options: JsonReader.Options = JsonReader.Options.of("payload", "name")

  override fun fromJson(reader: JsonReader): DocumentChanged? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull()
    }
    reader.beginObject()
    var payload: DocumentChanged.Payload? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // If the payload adapter returns null, payload stays null and the check below reports it
          // as missing.
          payload = payloadAdapter.fromJson(reader)
        }
        // The name value is read and dropped. It is never compared with the document_changed
        // constant that the writer emits.
        1 -> {
          reader.nextString()
        }
        -1 -> {
          // Unknown keys are skipped with their values, so extra fields never fail the read.
          reader.skipName()
          reader.skipValue()
        }
        else -> {}
      }
    }
    reader.endObject()
    var exception: StringBuilder? = null
    if (payload == null) {
      exception = JsonErrors.appendNullableError(exception, "payload")
    }
    if (exception != null) {
      val sb: StringBuilder = exception.append(""" (at path """)
      .append(reader.path)
      val suffix: String = """)"""
      val s: String = sb.append(suffix).toString()
      throw JsonDataException(s)
    }
    // payload is never null here, because a missing or null payload has already thrown above.
    return DocumentChanged (payload!!)
  }

  override fun toJson(writer: JsonWriter, value: DocumentChanged?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("name").value("document_changed")
    writer.name("payload")
    payloadAdapter.toJson(writer, value.payload)
    writer.endObject()
  }
}
