/*
 * Reads and writes Mrz.MrzValues.MrzValuesDocument as a JSON object with two optional string
 * fields, "number" and "expiresAt". An absent key, a null value or an unknown key never fails the
 * read; the field just stays null. Only a non-object, or a field value that is neither a string, a
 * number nor null, makes Moshi throw.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class MrzDocumentJsonAdapter : NamedJsonAdapter<Mrz.MrzValues.MrzValuesDocument>("KotshiJsonAdapter(Mrz.Values.Document)") {

  private val options: JsonReader.Options = JsonReader.Options.of("number", "expiresAt")

  override fun fromJson(reader: JsonReader): Mrz.MrzValues.MrzValuesDocument? {
    if (reader.peek() === JsonReader.Token.NULL) {
      return reader.nextNull<Mrz.MrzValues.MrzValuesDocument>()
    }

    reader.beginObject()

    var number: String? = null
    var expiresAt: String? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit null is skipped rather than assigned, so when a key repeats, a later null
          // keeps an earlier value. nextString also reads a number such as 123 as "123".
          if (reader.peek() === JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            number = reader.nextString()
          }
        }
        1 -> {
          if (reader.peek() === JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            expiresAt = reader.nextString()
          }
        }
      }
    }

    reader.endObject()

    return Mrz.MrzValues.MrzValuesDocument(
            number = number,
            expiresAt = expiresAt
    )
  }

  override fun toJson(writer: JsonWriter, value: Mrz.MrzValues.MrzValuesDocument?) {
    if (value == null) {
      writer.nullValue()
      return
    }

    writer.beginObject()

    writer.name("number")
    // value(null) writes a JSON null only when the writer serializes nulls; otherwise Moshi drops
    // the key and the null together.
    writer.value(value.number)

    writer.name("expiresAt")
    writer.value(value.expiresAt)

    writer.endObject()
  }

}
