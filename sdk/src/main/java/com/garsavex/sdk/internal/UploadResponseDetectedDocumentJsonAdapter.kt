/*
 * Reads and writes UploadResponse.Image.DetectedDocument as a JSON object with optional "country"
 * and "type" strings. Unknown keys are skipped, and absent or null values leave the field null. A
 * read therefore fails only on malformed input or a non-scalar value. Both fields are handed to
 * the writer on every write.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class UploadResponseDetectedDocumentJsonAdapter : NamedJsonAdapter<UploadResponse.Image.DetectedDocument>("KotshiJsonAdapter(UploadResponse.Image.DetectedDocument)") {

  private val options: JsonReader.Options = JsonReader.Options.of("country", "type")

  override fun fromJson(reader: JsonReader): UploadResponse.Image.DetectedDocument? {
    if (reader.peek() === JsonReader.Token.NULL) {
      return reader.nextNull<UploadResponse.Image.DetectedDocument>()
    }

    reader.beginObject()

    var country: String? = null
    var type: String? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // Null is consumed without assigning, so with a repeated key,
          // {"country":"X","country":null} still yields "X"; a number value would come back as its
          // string form.
          if (reader.peek() === JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            country = reader.nextString()
          }
        }
        1 -> {
          if (reader.peek() === JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            type = reader.nextString()
          }
        }
      }
    }

    reader.endObject()

    return UploadResponse.Image.DetectedDocument(
            country = country,
            type = type
    )
  }

  override fun toJson(writer: JsonWriter, value: UploadResponse.Image.DetectedDocument?) {
    if (value == null) {
      writer.nullValue()
      return
    }

    writer.beginObject()

    writer.name("country")
    // With the writer's default settings, a null country drops the "country" key from the output
    // instead of writing null.
    writer.value(value.country)

    writer.name("type")
    writer.value(value.type)

    writer.endObject()
  }

}
