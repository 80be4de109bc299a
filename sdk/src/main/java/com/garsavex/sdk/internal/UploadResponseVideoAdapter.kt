/*
 * Converts UploadResponse.Video to and from JSON. The id is required, metadata goes through a
 * Moshi adapter for VideoMetadata, and a baseUploadResponse field is written with a constant value
 * but ignored on reading. Reading builds the object from id alone and then replaces metadata only
 * if that key appeared, so an absent key keeps the constructor's default.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class UploadResponseVideoAdapter(moshi: Moshi) : 
    NamedJsonAdapter<UploadResponse.Video>("KotshiJsonAdapter(UploadResponse.Video)") {
    
    private val metadataAdapter: JsonAdapter<VideoMetadata> = moshi.adapter(VideoMetadata::class.javaObjectType)

    private val options: JsonReader.Options = JsonReader.Options.of("id", "metadata", "baseUploadResponse")

    public override fun fromJson(reader: JsonReader): UploadResponse.Video? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull<UploadResponse.Video>()
        }
        var error: StringBuilder? = null
        // Separates an absent metadata key from one that is present with null; only a present key
        // replaces the default.
        var isSetmetadata = false

        var metadata_: VideoMetadata? = null
        reader.beginObject()
        var id_: String? = null
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                0 -> {
                    // A null id is skipped, which leaves id_ null so the required-field check
                    // below rejects it.
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        id_ = reader.nextString()
                    }
                }
                1 -> {
                    isSetmetadata = true
                    metadata_ = metadataAdapter.fromJson(reader)
                }
                // The discriminator's value is consumed without being checked.
                2 -> reader.nextString()
                -1 -> {
                    // Unknown name, skip it along with its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (id_ == null) {
			error = JsonErrors.appendNullableError(error, "id")
        }
        if (error != null) {
            throw JsonDataException(error.append(" (at path ").append(reader.getPath()).append(')').toString())
        }

        val video = UploadResponse.Video (
            id = id_!!
         )
        // Example: {"id":"a"} keeps video.metadata as the constructor set it, while
        // {"id":"a","metadata":null} sets it to whatever the delegate returned for null.
        return video.copy (
            metadata = if (isSetmetadata) metadata_ else video.metadata
         )
    }

    public override fun toJson(writer: JsonWriter, value: UploadResponse.Video?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.beginObject()
            writer.name("baseUploadResponse").value("videoUploadResponse")
            writer.name("id")
            writer.value(value.id)
            writer.name("metadata")
            metadataAdapter.toJson(writer, value.metadata)

            writer.endObject()
        }
    }

}
