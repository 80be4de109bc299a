/*
 * Converts ImageMetadata to and from a JSON object with one required string, context. Reading
 * skips unknown keys. When context is missing it throws a JsonDataException naming the field and
 * the reader path. Writing emits context alone.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class ImageMetadataJsonAdapter : NamedJsonAdapter<ImageMetadata>("KotshiJsonAdapter(ImageMetadata)") {
  private val options: JsonReader.Options = JsonReader.Options.of("context")

  public override fun fromJson(reader: JsonReader): ImageMetadata? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull<ImageMetadata>()
    }

    reader.beginObject()

    var error: StringBuilder? = null

    var oField0_context: String? = null

    while(reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null context is skipped rather than read, so the field stays unset and reading fails
        // below just as with an absent key; for example, a context given as null throws.
        0 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          oField0_context = reader.nextString()
        }

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }


    reader.endObject()

    if (oField0_context == null) {
      error = error.appendNullableError("context")
    }

    if (error != null) {
      throw JsonDataException(error.append(" (at path ").append(reader.path).append(')').toString())
    }

    val result = ImageMetadata(oField0_context!!)

    return result
  }

  public override fun toJson(writer: JsonWriter, value: ImageMetadata?) {
    if (value == null) {
      writer.nullValue()
      return
    }

    writer.beginObject()

    writer.name("context")
    writer.value(value.context)
    writer.endObject()
  }
}
