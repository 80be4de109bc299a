/*
 * Reads and writes the specimen object, whose only known field is capabilities. That field is
 * delegated to the Moshi adapter for the capabilities type.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

/**
 * A [JsonAdapter] for [UploadResponse.Image.Specimen].
 */
internal class SpecimenJsonAdapter(moshi: Moshi): NamedJsonAdapter<UploadResponse.Image.Specimen>("KotshiJsonAdapter(UploadResponse.Image.Specimen)"){

  private val capabilityAdapter: JsonAdapter<UploadResponse.Image.Specimen.Capabilities?>
          = moshi.adapter(UploadResponse.Image.Specimen.Capabilities::class.java)

  private val options: JsonReader.Options  = JsonReader.Options.of("capabilities")


  override fun fromJson(reader: JsonReader): UploadResponse.Image.Specimen? {
    if(reader.peek() == JsonReader.Token.NULL){
      return reader.nextNull()
    }

    var capabilities: UploadResponse.Image.Specimen.Capabilities? = null

    // A missing capabilities key leaves the field null rather than failing.
    reader.beginObject()
    while(reader.hasNext()) {
      val index = reader.selectName(options)
      when (index) {
        0 -> {
          capabilities = capabilityAdapter.fromJson(reader)
        }

        -1 -> {
          // Unknown names are skipped along with their values, so extra fields in the response do
          // not break parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return UploadResponse.Image.Specimen(
      capabilities = capabilities
    )
  }

  override fun toJson(writer: JsonWriter, value: UploadResponse.Image.Specimen?) {
    if(value == null){
      writer.nullValue()
      return
    }

    // capabilities is always written, even when null; the delegated adapter receives the null and
    // decides its output.
    writer.beginObject()
    writer.name("capabilities")
    capabilityAdapter.toJson(writer,value.capabilities)
    writer.endObject()
  }

}
