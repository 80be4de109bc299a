/*
 * Reads and writes an asset inside the failed-reason details of an image upload response. It has
 * three optional fields, "illustrationUrl", "isValid" and "label", which use camelCase keys in the
 * JSON. Each field is kept in a nullable local, and a JSON null or a missing key leaves it null.
 * No field is required, so the object is built from whatever was present. Writing always emits all
 * three names, and nulls are handled by the writer.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class UploadResponseImageFailedReasonDetailsAssetAdapter() :
    NamedJsonAdapter<UploadResponse.Image.FailedReasonDetails.Asset>("KotshiJsonAdapter(UploadResponse.Image.FailedReasonDetails.Asset)")
    {
  private val options: JsonReader.Options = JsonReader.Options.of("illustrationUrl",
      "isValid", "label")

  override fun fromJson(reader: JsonReader):
      UploadResponse.Image.FailedReasonDetails.Asset? {
    if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
    var illustrationUrl: String? = null
    var isValid: Boolean? = null
    var label: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indices follow the option order: 0 is illustrationUrl, 1 is isValid, 2 is label. For
      // {"label":"front","x":1}, label becomes "front", "x" is skipped, and the other two stay
      // null.
      when (reader.selectName(options)) {
        0 -> {
          // A null value is skipped and leaves the field unchanged
          if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else illustrationUrl = reader.nextString()
        }
        1 -> {
          if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else isValid = reader.nextBoolean()
        }
        2 -> {
          // A non-string label, such as a number, is still read by nextString, because Moshi
          // converts numbers to strings. An object or array throws.
          if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else label = reader.nextString()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    @Suppress("UNCHECKED_CAST")
    return UploadResponse.Image.FailedReasonDetails.Asset(
        illustrationUrl,
        isValid,
        label)
  }

  override fun toJson(writer: JsonWriter, value: UploadResponse.Image.FailedReasonDetails.Asset?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("illustrationUrl").value(value.illustrationUrl)
    // The nullable Boolean is written as true, false or null, so a missing isValid stays unset
    // when read back.
    writer.name("isValid").value(value.isValid)
    writer.name("label").value(value.label)
    writer.endObject()
  }
}
