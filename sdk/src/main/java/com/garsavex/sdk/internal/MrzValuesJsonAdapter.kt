/*
 * Converts MRZ values between JSON and Kotlin as an object with person and document parts, each
 * handled by its own delegate adapter from Moshi. No field is required: both parts may be missing
 * and are then null. Unknown keys are skipped, and a repeated key keeps its last value.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.IOException

internal class MrzValuesJsonAdapter(moshi: Moshi) : NamedJsonAdapter<Mrz.MrzValues>("KotshiJsonAdapter(Mrz.Values)") {
  private val personAdapter: JsonAdapter<Mrz.MrzValues.MrzValuesPerson> = moshi.adapter(Mrz.MrzValues.MrzValuesPerson::class.java)
  private val documentAdapter: JsonAdapter<Mrz.MrzValues.MrzValuesDocument> = moshi.adapter(Mrz.MrzValues.MrzValuesDocument::class.java)
  private val options: JsonReader.Options = JsonReader.Options.of("person", "document")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): Mrz.MrzValues? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull()
    }
    reader.beginObject()
    var nullablePersonResult: Mrz.MrzValues.MrzValuesPerson? = null
    var nullableDocumentResult: Mrz.MrzValues.MrzValuesDocument? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Explicit nulls go to the delegate too, so what a null person becomes depends on that
        // adapter.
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
    return Mrz.MrzValues(
      person = nullablePersonResult,
      document = nullableDocumentResult
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: Mrz.MrzValues?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("person")
    // Null parts are passed to the delegates as they are.
    personAdapter.toJson(writer, value.person)
    writer.name("document")
    documentAdapter.toJson(writer, value.document)
    writer.endObject()
  }
}
