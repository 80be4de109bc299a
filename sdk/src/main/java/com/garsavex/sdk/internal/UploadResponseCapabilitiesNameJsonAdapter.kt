package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.IOException

internal class UploadResponseCapabilitiesNameJsonAdapter : NamedJsonAdapter<UploadResponse.ImageResponse.Specimen.SpecimenCapabilities.BarcodeType>("KotshiJsonAdapter(UploadResponse.Image.Specimen.Capabilities.Name)") {

  /**
   * "UNKNOWN" is also accepted as a literal wire value and maps to the same constant as any
   * unrecognised string.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pdf_417", "other_2d", "UNKNOWN")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): UploadResponse.ImageResponse.Specimen.SpecimenCapabilities.BarcodeType? {
    return if (reader.peek() == JsonReader.Token.NULL) {
      reader.nextNull()
    } else {
      when (reader.selectString(options)) {
        0 -> UploadResponse.ImageResponse.Specimen.SpecimenCapabilities.BarcodeType.PDF_417
        1 -> UploadResponse.ImageResponse.Specimen.SpecimenCapabilities.BarcodeType.OTHER_2D
        2 -> UploadResponse.ImageResponse.Specimen.SpecimenCapabilities.BarcodeType.UNKNOWN
        else -> {
          reader.skipValue()
          UploadResponse.ImageResponse.Specimen.SpecimenCapabilities.BarcodeType.UNKNOWN
        }
      }
    }
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: UploadResponse.ImageResponse.Specimen.SpecimenCapabilities.BarcodeType?) {
    if (value == null) {
      writer.nullValue()
    } else {
      when (value) {
        UploadResponse.ImageResponse.Specimen.SpecimenCapabilities.BarcodeType.PDF_417 -> {
          writer.value("pdf_417")
        }
        UploadResponse.ImageResponse.Specimen.SpecimenCapabilities.BarcodeType.OTHER_2D -> {
          writer.value("other_2d")
        }
        // Any unrecognised value read earlier is written back as "UNKNOWN", not as the original
        // string.
        UploadResponse.ImageResponse.Specimen.SpecimenCapabilities.BarcodeType.UNKNOWN -> {
          writer.value("UNKNOWN")
        }
      }
    }
  }
}
