package com.garsavex.sdk.internal
import com.squareup.moshi.*

// This class is generated. Do not edit.
internal class BarcodeUploadFailedTypeJsonAdapter : NamedJsonAdapter<BarcodeUploadFailed.UploadMethod>("KotshiJsonAdapter(BarcodeUploadFailed.Type)") {
  private val options: JsonReader.Options = JsonReader.Options.of("manual", "camera")

  override fun fromJson(reader: JsonReader): BarcodeUploadFailed.UploadMethod? {
    if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull<BarcodeUploadFailed.UploadMethod?>()

    return when (reader.selectString(options)) {
      0 -> com.garsavex.sdk.internal.BarcodeUploadFailed.UploadMethod.MANUAL
      1 -> com.garsavex.sdk.internal.BarcodeUploadFailed.UploadMethod.CAMERA
      else -> throw JsonDataException("Expected one of [manual, camera] but was " + reader.nextString() + " at path " + reader.path)
    }
  }

  override fun toJson(writer: JsonWriter, value_: BarcodeUploadFailed.UploadMethod?) {
    when (value_) {
      null -> writer.nullValue()
      com.garsavex.sdk.internal.BarcodeUploadFailed.UploadMethod.MANUAL -> writer.value("manual")
      com.garsavex.sdk.internal.BarcodeUploadFailed.UploadMethod.CAMERA -> writer.value("camera")
    }
  }
}
