/*
 * Converts a document request payload between JSON and Kotlin, with a required type string and an
 * optional country string. Keys may come in any order, unknown ones are skipped, and a later
 * duplicate overwrites an earlier one. Reading fails with JsonDataException when type ends up
 * null.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.IOException

internal class DocumentRequestPayloadJsonAdapter : NamedJsonAdapter<DocumentRequestPayload>("KotshiJsonAdapter(DocumentRequestPayload)") {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "country")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): DocumentRequestPayload? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull()
    }
    reader.beginObject()
    var nullableTypeResult: String? = null
    var nullableCountryResult: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null is skipped rather than stored, so {"type":null} behaves like a missing
        // type and fails the check below.
        0 -> if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else nullableTypeResult = reader.nextString()
        1 -> if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else nullableCountryResult = reader.nextString()
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    var missingPropertyBuilder: StringBuilder? = null
          // For example {"country":"x"} reaches this branch and throws, while {"type":"x"} gives a
          // payload with a null country.
          if (nullableTypeResult == null) {
    missingPropertyBuilder = missingPropertyBuilder.appendNullableError("type")
      }
      if (missingPropertyBuilder != null) {
        throw JsonDataException(missingPropertyBuilder.append(" (at path ").append(reader.getPath()).append(')').toString())
      }
    return DocumentRequestPayload(
      type = nullableTypeResult!!,
      country = nullableCountryResult
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: DocumentRequestPayload?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("type")
    writer.value(value.type)
    writer.name("country")
    writer.value(value.country)
    writer.endObject()
  }
}
