/*
 * Reads and writes Document as a JSON object with optional country and type strings. Reading
 * starts from a Document built with its defaults and replaces only the fields present in the
 * input, skipping unknown keys. A missing key keeps the default, while an explicit null sets the
 * field to null. Writing passes both fields straight to the writer.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class DocumentJsonAdapter : NamedJsonAdapter<Document>("KotshiJsonAdapter(Document)") {
  private val options: JsonReader.Options = JsonReader.Options.of("country", "type")

  public override fun fromJson(reader: JsonReader): Document? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull<Document>()
    }

    reader.beginObject()

    // The provided flags tell an absent key apart from one set to null, which the value alone
    // cannot.
    var optProvided_country: Boolean = false
    var optValue_country: String? = null
    var optProvided_type: Boolean = false
    var optValue_type: String? = null
    while(reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            optValue_country = reader.nextString()
          }
          optProvided_country = true
        }
        1 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            optValue_type = reader.nextString()
          }
          optProvided_type = true
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }


    reader.endObject()

    val defaultValue = Document()
    // For example, input holding only type "X" gives type "X" and the default country, while input
    // holding only a null country gives a null country and the default type.
    val result = defaultValue.copy(
        country = if (optProvided_country) optValue_country else defaultValue.country,
        type = if (optProvided_type) optValue_type else defaultValue.type
    )

    return result
  }

  public override fun toJson(writer: JsonWriter, value: Document?) {
    if (value == null) {
      writer.nullValue()
      return
    }

    writer.beginObject()

    writer.name("country")
    writer.value(value.country)
    writer.name("type")
    writer.value(value.type)
    writer.endObject()
  }
}
