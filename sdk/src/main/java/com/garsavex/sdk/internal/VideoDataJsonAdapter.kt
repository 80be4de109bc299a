/*
 * Converts VideoData, a wrapper around one required VideoMetadata, to and from JSON. Writing adds
 * a "kind" key with "videos" before the metadata. Reading does not check that key and skips it
 * like any other unknown name.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class VideoDataJsonAdapter(moshi: Moshi) : NamedJsonAdapter<VideoData>("KotshiJsonAdapter(VideoData)") {
    private val metadataAdapter: JsonAdapter<VideoMetadata> = moshi.adapter(VideoMetadata::class.java)
    private val options: JsonReader.Options = JsonReader.Options.of("metadata")

    override fun fromJson(reader: JsonReader): VideoData? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        var metadata: VideoMetadata? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> metadata = metadataAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var errors: StringBuilder? = null
        // metadata is required, so a missing or null value ends in JsonDataException with the
        // reader path rather than a VideoData.
        if (metadata == null) errors = errors.appendNullableError("metadata")
        if (errors != null) throw JsonDataException(errors.append(" (at path ").append(reader.path).append(')').toString())
        val result = VideoData(metadata = metadata!!)
        return result
    }

    override fun toJson(writer: JsonWriter, value: VideoData?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("kind").value("videos")
        writer.name("metadata")
        metadataAdapter.toJson(writer, value.metadata)
        writer.endObject()
    }
}
