package com.garsavex.sdk.internal
import com.squareup.moshi.*

/**
 * A [JsonAdapter] for [UploadResponse.ImageResponse.Specimen].
 */
internal class SpecimenJsonAdapter(moshi: Moshi): NamedJsonAdapter<UploadResponse.ImageResponse.Specimen>("KotshiJsonAdapter(UploadResponse.Image.Specimen)"){

  private val capabilityAdapter: JsonAdapter<UploadResponse.ImageResponse.Specimen.SpecimenCapabilities?>
          = moshi.adapter(UploadResponse.ImageResponse.Specimen.SpecimenCapabilities::class.java)

  private val options: JsonReader.Options  = JsonReader.Options.of("capabilities")


  override fun fromJson(reader: JsonReader): UploadResponse.ImageResponse.Specimen? {
    if(reader.peek() == JsonReader.Token.NULL){
      return reader.nextNull()
    }

    // Stays null when the key is absent.
    var capabilities: UploadResponse.ImageResponse.Specimen.SpecimenCapabilities? = null

    reader.beginObject()
    while(reader.hasNext()) {
      // selectName returns -1 for unknown names without consuming them, so both the name and the
      // value must be skipped.
      val index = reader.selectName(options)
      when (index) {
        0 -> {
          capabilities = capabilityAdapter.fromJson(reader)
        }

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return UploadResponse.ImageResponse.Specimen(
      capabilities = capabilities
    )
  }

  override fun toJson(writer: JsonWriter, value: UploadResponse.ImageResponse.Specimen?) {
    if(value == null){
      writer.nullValue()
      return
    }

    writer.beginObject()
    writer.name("capabilities")
    // The key is always written, even when capabilities is null.
    capabilityAdapter.toJson(writer,value.capabilities)
    writer.endObject()
  }

}
