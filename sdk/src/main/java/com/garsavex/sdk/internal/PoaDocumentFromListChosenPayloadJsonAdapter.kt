/*
 * Converts PoaDocumentFromListChosen.Payload to and from a JSON object with a single "document"
 * key, and hands that key's value to the DocumentType adapter obtained from Moshi. When reading, a
 * JSON null in place of the object gives null, and keys it does not know are skipped.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.IOException

internal class PoaDocumentFromListChosenPayloadJsonAdapter(
  moshi: Moshi
) : NamedJsonAdapter<PoaDocumentFromListChosen.Payload>(
    "KotshiJsonAdapter(PoaDocumentFromListChosen.Payload)"
) {
  private val documentAdapter: JsonAdapter<DocumentType> = moshi.adapter(DocumentType::class.java)

  private val options: JsonReader.Options = JsonReader.Options.of(
    "document"
  )

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): PoaDocumentFromListChosen.Payload? {
    if (reader.peek() === JsonReader.Token.NULL) {
      return reader.nextNull()
    }
    var document: DocumentType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's position in options, so 0 means "document"; if the key is
      // missing, document stays null in the built Payload.
      when (reader.selectName(options)) {
        0 -> document = documentAdapter.fromJson(reader)
        -1 -> { reader.skipName() // Unknown name, skip it.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PoaDocumentFromListChosen.Payload(
        document = document
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: PoaDocumentFromListChosen.Payload?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("document")
    documentAdapter.toJson(writer, value.document)
    writer.endObject()
  }
}
