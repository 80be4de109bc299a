/*
 * Converts a Barcode to and from a JSON object with the fields name and side, using BarcodeType
 * and BarcodeSide adapters taken from the given Moshi instance. Reading skips unknown names and
 * fails if either field is absent. Writing always emits both names in a fixed order.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.IOException

import com.garsavex.sdk.internal.UploadResponse.Image.Specimen.Capabilities.BarcodeSide
import com.garsavex.sdk.internal.UploadResponse.Image.Specimen.Capabilities.BarcodeType
import com.garsavex.sdk.internal.UploadResponse.Image.Specimen.Capabilities.Barcode

/** JsonAdapter for {@link UploadResponse.Image.Specimen.Capabilities.Barcode} */
internal class BarcodeJsonAdapter(moshi: Moshi) : NamedJsonAdapter<UploadResponse.Image.Specimen.Capabilities.Barcode>("KotshiJsonAdapter(UploadResponse.Image.Specimen.Capabilities.Barcode)") {
  private val options: JsonReader.Options
  
  private val nameAdapter: JsonAdapter<BarcodeType>
  
  private val sideAdapter: JsonAdapter<BarcodeSide>
  
  init {
    this.nameAdapter = moshi.adapter(BarcodeType::class.java)
    this.sideAdapter = moshi.adapter(BarcodeSide::class.java)
    // The position of each name sets its selectName index: 0 is name and 1 is side. The when
    // branches in fromJson rely on this order.
    this.options = JsonReader.Options.of("name", "side")
  }
  
  @Throws(IOException::class)
  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): UploadResponse.Image.Specimen.Capabilities.Barcode? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull()
    }
    reader.beginObject()
    var nameValue: BarcodeType? = null
    var sideValue: BarcodeSide? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> nameValue = nameAdapter.fromJson(reader)
        1 -> sideValue = sideAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The builder stays null unless a field is missing. Each appendNullableError result replaces
    // it, and any non-null builder ends reading with a JsonDataException that carries the reader
    // path.
    var builder: StringBuilder? = null
    if (nameValue == null) {
      builder = builder.appendNullableError("name")
    }
    if (sideValue == null) {
      builder = builder.appendNullableError("side")
    }
    if (builder != null) {
      throw JsonDataException("${builder}" + " (at path ${reader.path})")
    }
    // These non-null assertions cannot fail, because a missing value has already thrown above.
    return UploadResponse.Image.Specimen.Capabilities.Barcode(
        nameValue!!, 
        sideValue!!)
  }
  
  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: UploadResponse.Image.Specimen.Capabilities.Barcode?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("name")
    nameAdapter.toJson(writer, value.name)
    writer.name("side")
    sideAdapter.toJson(writer, value.side)
    writer.endObject()
  }
}
