/*
 * Converts an address image upload response to and from JSON with a required "id", an optional
 * "metadata" object and a constant "baseUploadResponse" discriminator. Metadata goes through
 * Moshi's ImageMetadata adapter. Reading records whether the metadata key appeared at all. An
 * absent key keeps the constructor's default, while any given value, even null, replaces it.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class UploadResponseAddressImageAdapter(
    moshi: Moshi
) : NamedJsonAdapter<UploadResponse.AddressImage>("KotshiJsonAdapter(UploadResponse.AddressImage)") {
    private val metadataAdapter: JsonAdapter<com.garsavex.sdk.internal.ImageMetadata> =
        moshi.adapter<com.garsavex.sdk.internal.ImageMetadata>(com.garsavex.sdk.internal.ImageMetadata::class.java)
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "metadata", "baseUploadResponse")

    override fun fromJson(reader: JsonReader): UploadResponse.AddressImage? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }
        var idVal: String? = null
        var metadataVal: com.garsavex.sdk.internal.ImageMetadata? = null
        // This flag is kept apart from metadataVal because a null there cannot tell an absent key
        // from an explicit JSON null.
        var metadataIsSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        idVal = reader.nextString()
                    }
                }
                1 -> {
                    metadataVal = metadataAdapter.fromJson(reader)
                    metadataIsSet = true
                }

                // the type discriminator is constant, its value is read and dropped
                2 -> reader.nextString()
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        var errorBuilder: StringBuilder? = null
        // Both an absent id and "id":null end up here, because the null branch above skips the
        // value without assigning it.
        if (idVal == null) {
            errorBuilder = errorBuilder.appendNullableError("id")
        }

        if (errorBuilder != null) {
            throw JsonDataException(errorBuilder.append(" (at path ").append(reader.path).append(')').toString())
        } else {
            val result = UploadResponse.AddressImage(id = idVal!!)
            // For example, {"id":"a"} returns the constructed result unchanged, while
            // {"id":"a","metadata":null} returns a copy whose metadata is null.
            if (metadataIsSet) {
                return result.copy(metadata = metadataVal)
            } else {
                return result
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: UploadResponse.AddressImage?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        // Reading accepts any string under this key, but writing always uses this literal, ahead
        // of the other fields.
        writer.name("baseUploadResponse").value("addressUploadResponse")
        writer.name("id")
        writer.value(value.id)
        writer.name("metadata")
        metadataAdapter.toJson(writer, value.metadata)
        writer.endObject()
    }

}
