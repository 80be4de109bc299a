/*
 * Maps VideoResolution to and from the strings "360p" through "2160p". JSON null reads and writes
 * as null, and any other string or token throws JsonDataException.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class VideoResolutionAdapter : NamedJsonAdapter<VideoResolution>("KotshiJsonAdapter(VideoResolution)") {
    // The order here must match the indices in fromJson's when.
    private val options: JsonReader.Options = JsonReader.Options.of("360p", "480p", "720p", "1080p", "1440p", "2160p")

    override fun fromJson(reader: JsonReader): VideoResolution? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        // For an unmatched value selectString returns -1 and consumes nothing, so the error branch
        // can still read the value with nextString for its message.
        return when (reader.selectString(options)) {
            0 -> VideoResolution.R360P
            1 -> VideoResolution.R480P
            2 -> VideoResolution.R720P
            3 -> VideoResolution.R1080P
            4 -> VideoResolution.R1440P
            5 -> VideoResolution.R2160P
            else -> throw JsonDataException("Expected one of [360p, 480p, 720p, 1080p, 1440p, 2160p] but was ${reader.nextString()} at path ${reader.path}")
        }
    }

    override fun toJson(writer: JsonWriter, value: VideoResolution?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        // An exhaustive when over the enum: a new constant needs a branch here, a string in
        // options and an index above.
        writer.value(when (value) {
            VideoResolution.R360P -> "360p"
            VideoResolution.R480P -> "480p"
            VideoResolution.R720P -> "720p"
            VideoResolution.R1080P -> "1080p"
            VideoResolution.R1440P -> "1440p"
            VideoResolution.R2160P -> "2160p"
        })
    }
}
