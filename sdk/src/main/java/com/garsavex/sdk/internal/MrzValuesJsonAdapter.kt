package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.IOException

internal class MrzValuesJsonAdapter(moshi: Moshi) : NamedJsonAdapter<Mrz.Values>("KotshiJsonAdapter(Mrz.Values)") {
  private val personAdapter: JsonAdapter<Mrz.Values.MrzPerson> = moshi.adapter(Mrz.Values.MrzPerson::class.java)
  private val documentAdapter: JsonAdapter<Mrz.Values.MrzValuesDocument> = moshi.adapter(Mrz.Values.MrzValuesDocument::class.java)
  private val options: JsonReader.Options = JsonReader.Options.of("person", "document")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): Mrz.Values? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull()
    }
    reader.beginObject()
    var nullablePersonResult: Mrz.Values.MrzPerson? = null
    var nullableDocumentResult: Mrz.Values.MrzValuesDocument? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Nulls are not filtered here; both values go straight to the nested adapters, which
        // handle null themselves.
        0 -> nullablePersonResult = personAdapter.fromJson(reader)
        1 -> nullableDocumentResult = documentAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Neither field is required: an absent key leaves it null, and nothing after endObject checks
    // it.
    return Mrz.Values(
      person = nullablePersonResult,
      document = nullableDocumentResult
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: Mrz.Values?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("person")
    // Nested adapters receive person and document even when null and decide what gets written.
    personAdapter.toJson(writer, value.person)
    writer.name("document")
    documentAdapter.toJson(writer, value.document)
    writer.endObject()
  }
}
