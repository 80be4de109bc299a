/*
 * Converts VideoConfig to and from a JSON object of resolution, frameRate, bitRate,
 * videoIframeInterval and maxFileSize. Reading collects each value that is present, then starts
 * from VideoConfig() and copies in only those values, so any key that is absent or null keeps the
 * constructor's default. Writing emits all five fields from the value.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class VideoConfigJsonAdapter(moshi: Moshi) : NamedJsonAdapter<VideoConfig>("KotshiJsonAdapter(VideoConfig)") {
    private val resolutionAdapter: JsonAdapter<VideoResolution> = moshi.adapter(VideoResolution::class.java)
    // The boxed Integer type gives an adapter that reads JSON null as null instead of failing,
    // which lets a null field fall back to its default below; the Long adapter for maxFileSize
    // works the same way.
    private val frameRateAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType)
    private val bitRateAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType)
    private val videoIframeIntervalAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType)
    private val maxFileSizeAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaObjectType)
    private val options: JsonReader.Options = JsonReader.Options.of("resolution", "frameRate", "bitRate", "videoIframeInterval", "maxFileSize")

    override fun fromJson(reader: JsonReader): VideoConfig? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        var resolution: VideoResolution? = null
        var frameRate: Int? = null
        var bitRate: Int? = null
        var videoIframeInterval: Int? = null
        var maxFileSize: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> resolution = resolutionAdapter.fromJson(reader)
                1 -> frameRate = frameRateAdapter.fromJson(reader)
                2 -> bitRate = bitRateAdapter.fromJson(reader)
                3 -> videoIframeInterval = videoIframeIntervalAdapter.fromJson(reader)
                4 -> maxFileSize = maxFileSizeAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"frameRate": 30} yields VideoConfig() with frameRate 30 and the other four
        // fields at their defaults, while {} yields VideoConfig() unchanged.
        var result = VideoConfig()
        if (resolution != null) result = result.copy(resolution = resolution)
        if (frameRate != null) result = result.copy(frameRate = frameRate)
        if (bitRate != null) result = result.copy(bitRate = bitRate)
        if (videoIframeInterval != null) result = result.copy(videoIframeInterval = videoIframeInterval)
        if (maxFileSize != null) result = result.copy(maxFileSize = maxFileSize)
        return result
    }

    override fun toJson(writer: JsonWriter, value: VideoConfig?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("resolution")
        resolutionAdapter.toJson(writer, value.resolution)
        writer.name("frameRate")
        frameRateAdapter.toJson(writer, value.frameRate)
        writer.name("bitRate")
        bitRateAdapter.toJson(writer, value.bitRate)
        writer.name("videoIframeInterval")
        videoIframeIntervalAdapter.toJson(writer, value.videoIframeInterval)
        writer.name("maxFileSize")
        maxFileSizeAdapter.toJson(writer, value.maxFileSize)
        writer.endObject()
    }
}
