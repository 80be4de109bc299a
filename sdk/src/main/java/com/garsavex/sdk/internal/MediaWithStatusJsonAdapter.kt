/*
 * Reads and writes UploadItem as a JSON object with the keys "media" and "status", each value
 * converted by an adapter taken from Moshi. Both keys are required when reading. A missing key
 * throws JsonDataException, unknown keys are skipped, and a JSON null gives a null item.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class MediaWithStatusJsonAdapter(moshi: Moshi) : NamedJsonAdapter<UploadItem>("KotshiJsonAdapter(UploadItem)") {
    private val mediaAdapter: JsonAdapter<MediaItem> = moshi.adapter(MediaItem::class.java)
    private val statusAdapter: JsonAdapter<ProcessingState> = moshi.adapter(ProcessingState::class.java)
    // The order here must match the 0 and 1 branches in fromJson, because selectName returns an
    // index into this list.
    private val options: JsonReader.Options = JsonReader.Options.of("media", "status")

    override fun fromJson(reader: JsonReader): UploadItem? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        var media: MediaItem? = null
        var status: ProcessingState? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> media = mediaAdapter.fromJson(reader)
                1 -> status = statusAdapter.fromJson(reader)
                -1 -> {
                    // An unmatched name is not consumed by selectName, so it is skipped here
                    // together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var errors: StringBuilder? = null
        // Both checks run before anything is thrown, so a single message names every missing
        // field, followed by the reader's path.
        if (media == null) errors = errors.appendNullableError("media")
        if (status == null) errors = errors.appendNullableError("status")
        if (errors != null) throw JsonDataException(errors.append(" (at path ").append(reader.path).append(')').toString())
        // The !! cannot fail here, since a null in either field has already thrown.
        val result = UploadItem(media = media!!, status = status!!)
        return result
    }

    override fun toJson(writer: JsonWriter, value: UploadItem?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("media")
        mediaAdapter.toJson(writer, value.media)
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}
