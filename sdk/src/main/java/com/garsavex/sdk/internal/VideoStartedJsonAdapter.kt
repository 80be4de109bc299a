/*
 * Writes the field-less VideoStartedEvent as {"name":"video_started"}. Reading takes any object
 * and skips its content, JSON null gives null, and any other token throws.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class VideoStartedJsonAdapter : NamedJsonAdapter<VideoStartedEvent>("KotshiJsonAdapter(VideoStartedEvent)") {
    override fun fromJson(reader: JsonReader): VideoStartedEvent? = when (reader.peek()) {
        JsonReader.Token.NULL -> reader.nextNull()
        JsonReader.Token.BEGIN_OBJECT -> {
            // The object's content, including its name, is skipped unchecked, since there is only
            // one instance to return.
            reader.skipValue()
            VideoStartedEvent
        }
        else -> throw JsonDataException("Expected BEGIN_OBJECT but was ${reader.peek()} at path ${reader.path}")
    }

    override fun toJson(writer: JsonWriter, value: VideoStartedEvent?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("name").value("video_started")
        writer.endObject()
    }
}
