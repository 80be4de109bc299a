/*
 * Converts UploadResponse.Image.Specimen.Capabilities to and from a JSON object with the optional
 * keys excludedContexts, barcodes and nfc. Each field uses its own adapter, obtained from Moshi
 * once in the constructor and used for both reading and writing. Keys may arrive in any order,
 * absent ones leave their field null, and unknown keys are skipped.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import com.garsavex.sdk.internal.UploadResponse.Image.Specimen

internal class UploadCapabilitiesJsonAdapter(moshi: Moshi) : NamedJsonAdapter<Specimen.Capabilities>("KotshiJsonAdapter(UploadResponse.Image.Specimen.Capabilities)") {
  /**
   * Types.newParameterizedType builds the List<String> type, so Moshi supplies an adapter for the
   * generic list rather than a raw List.
   */
  private val excludedContextsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java))
  private val barcodesAdapter: JsonAdapter<List<Specimen.Capabilities.Barcode>> = moshi.adapter(Types.newParameterizedType(List::class.java, Specimen.Capabilities.Barcode::class.java))
  private val nfcAdapter: JsonAdapter<Specimen.Capabilities.Nfc> = moshi.adapter(Specimen.Capabilities.Nfc::class.java)
  /**
   * The positions here map to the when branches: 0 is excludedContexts, 1 is barcodes and 2 is
   * nfc.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("excludedContexts", "barcodes", "nfc")

  override fun fromJson(reader: JsonReader): Specimen.Capabilities? {
    if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()

    reader.beginObject()
    var excludedContexts: List<String>? = null
    var barcodes: List<Specimen.Capabilities.Barcode>? = null
    var nfc: Specimen.Capabilities.Nfc? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> excludedContexts = excludedContextsAdapter.fromJson(reader)
        1 -> barcodes = barcodesAdapter.fromJson(reader)
        2 -> nfc = nfcAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an object holding only nfc yields Capabilities with excludedContexts and
    // barcodes null and nfc parsed.
    return Specimen.Capabilities(excludedContexts, barcodes, nfc)
  }

  override fun toJson(writer: JsonWriter, value: Specimen.Capabilities?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("excludedContexts")
    excludedContextsAdapter.toJson(writer, value.excludedContexts)
    writer.name("barcodes")
    barcodesAdapter.toJson(writer, value.barcodes)
    writer.name("nfc")
    nfcAdapter.toJson(writer, value.nfc)
    writer.endObject()
  }


}
