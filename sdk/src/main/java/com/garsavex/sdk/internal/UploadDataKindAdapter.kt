/*
 * Converts DataType to and from a lowercase JSON string: "images", "videos" and "blobs" map to
 * IMAGES, VIDEOS and BLOBS in both directions, and JSON null maps to null.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class UploadDataKindAdapter : NamedJsonAdapter<DataType>("KotshiJsonAdapter(UploadDataKind)") {
    private val options: JsonReader.Options = JsonReader.Options.of("images", "videos", "blobs")
    override fun fromJson(reader: JsonReader): DataType? {
        val result: DataType?
        if (reader.peek() == JsonReader.Token.NULL) {
            result = reader.nextNull()
        } else {
            // selectString consumes the string only on a match; on -1 it leaves the token unread,
            // so the error below can read it with nextString.
            val index = reader.selectString(options)
            result = when (index) {
                0 -> DataType.IMAGES
                1 -> DataType.VIDEOS
                2 -> DataType.BLOBS
                else -> {
                    throw JsonDataException("Expected one of [images, videos, blobs] but was ${reader.nextString()} at path ${reader.path}")
                }
            }
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: DataType?) {
        when (value) {
            null -> writer.nullValue()
            // Each handled constant writes the same string that fromJson accepts, so the three
            // values round-trip.
            DataType.IMAGES -> writer.value("images")
            DataType.VIDEOS -> writer.value("videos")
            DataType.BLOBS -> writer.value("blobs")
        }
    }
}
