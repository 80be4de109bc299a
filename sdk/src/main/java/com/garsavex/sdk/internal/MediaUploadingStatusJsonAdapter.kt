/*
 * Reads and writes the uploading processing state as an object whose only known key is status.
 * Unknown keys and a null status are skipped, so reading never fails on missing data and instead
 * keeps the default status; writing always emits the status field.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class MediaUploadingStatusJsonAdapter : NamedJsonAdapter<ProcessingState.Uploading>("KotshiJsonAdapter(MediaUploadStatus.Uploading)") {
  private val options = JsonReader.Options.of(
      "status")

  override fun fromJson(reader: JsonReader): ProcessingState.Uploading? {
    // A top-level null returns null instead of a default instance.
    if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
    var status: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else status = reader.nextString()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing fields fall back to the defaults of a freshly built instance
    val defaults = ProcessingState.Uploading()
    return defaults.copy(status = if (status != null) status else defaults.status)
  }

  override fun toJson(writer: JsonWriter, value: ProcessingState.Uploading?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("status")
    writer.value(value.status)
    writer.endObject()
  }
}
