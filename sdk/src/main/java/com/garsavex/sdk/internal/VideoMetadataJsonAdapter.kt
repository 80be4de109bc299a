/*
 * Converts VideoMetadata to and from a JSON object of timestamp, duration and context, each
 * through an adapter from the given Moshi. All three are required. Reading collects them in any
 * order, then checks them together before building the value.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class VideoMetadataJsonAdapter(moshi: Moshi) : NamedJsonAdapter<VideoMetadata>("KotshiJsonAdapter(VideoMetadata)") {
    private val timestampAdapter: JsonAdapter<java.util.Date> = moshi.adapter(java.util.Date::class.java)
    // Long's object type yields an adapter that reads JSON null as null, so a null duration
    // reaches the required check below instead of failing inside the adapter.
    private val durationAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaObjectType)
    private val contextAdapter: JsonAdapter<MetadataContext> = moshi.adapter(MetadataContext::class.java)
    private val options: JsonReader.Options = JsonReader.Options.of("timestamp", "duration", "context")

    override fun fromJson(reader: JsonReader): VideoMetadata? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        var timestamp: java.util.Date? = null
        var duration: Long? = null
        var context: MetadataContext? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> timestamp = timestampAdapter.fromJson(reader)
                1 -> duration = durationAdapter.fromJson(reader)
                2 -> context = contextAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var errors: StringBuilder? = null
        // All three checks run before the throw, so an object missing both duration and context
        // reports both names in one JsonDataException with the reader path.
        if (timestamp == null) errors = errors.appendNullableError("timestamp")
        if (duration == null) errors = errors.appendNullableError("duration")
        if (context == null) errors = errors.appendNullableError("context")
        if (errors != null) throw JsonDataException(errors.append(" (at path ").append(reader.path).append(')').toString())
        // The !! assertions rely on the checks above having thrown for any null.
        val result = VideoMetadata(timestamp = timestamp!!, duration = duration!!, context = context!!)
        return result
    }

    override fun toJson(writer: JsonWriter, value: VideoMetadata?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("timestamp")
        timestampAdapter.toJson(writer, value.timestamp)
        writer.name("duration")
        durationAdapter.toJson(writer, value.duration)
        writer.name("context")
        contextAdapter.toJson(writer, value.context)
        writer.endObject()
    }
}
