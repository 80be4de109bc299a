/*
 * Maps barcode type constants to the strings pdf_417, other_2d and UNKNOWN, and back. Reading is
 * lenient: any string outside the options list becomes UNKNOWN instead of throwing, and a JSON
 * null gives null. Writing has one branch per constant.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.IOException

internal class UploadResponseCapabilitiesNameJsonAdapter : NamedJsonAdapter<UploadResponse.Image.Specimen.Capabilities.BarcodeType>("KotshiJsonAdapter(UploadResponse.Image.Specimen.Capabilities.Name)") {

  /**
   * "UNKNOWN" is also accepted as a literal wire value and maps to the same constant as any
   * unrecognised string.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pdf_417", "other_2d", "UNKNOWN")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): UploadResponse.Image.Specimen.Capabilities.BarcodeType? {
    return if (reader.peek() == JsonReader.Token.NULL) {
      reader.nextNull()
    } else {
      // Matching is exact and case-sensitive, so "PDF_417" is not option 0 and falls to the else
      // branch.
      when (reader.selectString(options)) {
        0 -> UploadResponse.Image.Specimen.Capabilities.BarcodeType.PDF_417
        1 -> UploadResponse.Image.Specimen.Capabilities.BarcodeType.OTHER_2D
        2 -> UploadResponse.Image.Specimen.Capabilities.BarcodeType.UNKNOWN
        else -> {
          // selectString leaves an unmatched token unread, so it must be skipped here or the
          // reader would stay on it. For example, "qr" is consumed and yields UNKNOWN.
          reader.skipValue()
          UploadResponse.Image.Specimen.Capabilities.BarcodeType.UNKNOWN
        }
      }
    }
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: UploadResponse.Image.Specimen.Capabilities.BarcodeType?) {
    if (value == null) {
      writer.nullValue()
    } else {
      when (value) {
        UploadResponse.Image.Specimen.Capabilities.BarcodeType.PDF_417 -> {
          writer.value("pdf_417")
        }
        UploadResponse.Image.Specimen.Capabilities.BarcodeType.OTHER_2D -> {
          writer.value("other_2d")
        }
        // Any unrecognised value read earlier is written back as "UNKNOWN", not as the original
        // string.
        UploadResponse.Image.Specimen.Capabilities.BarcodeType.UNKNOWN -> {
          writer.value("UNKNOWN")
        }
      }
    }
  }
}
