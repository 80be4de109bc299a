/*
 * Maps the singleton CameraFaceIlluminatedEvent to and from JSON. Reading accepts any object and
 * discards its contents, and writing emits a fixed name field.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class CameraFaceIlluminatedJsonAdapter
        : NamedJsonAdapter<CameraFaceIlluminatedEvent>("KotshiJsonAdapter(CameraFaceIlluminated)") {

    override fun fromJson(reader: JsonReader): CameraFaceIlluminatedEvent? {
        return when (reader.peek()) {
            JsonReader.Token.NULL -> reader.nextNull()
            JsonReader.Token.BEGIN_OBJECT -> {
                // The object body is skipped unread, so any fields it holds are dropped, and the
                // same singleton is returned every time.
                reader.skipValue()
                CameraFaceIlluminatedEvent
            }
            else -> throw JsonDataException("Expected BEGIN_OBJECT but was ${reader.peek()} at path " + reader.path)
        }
    }

    override fun toJson(writer: JsonWriter, value: CameraFaceIlluminatedEvent?) {
        if (value == null) {
            writer.nullValue()
            return 
        }
        writer.beginObject()
        writer.name("name").value("camera_face_illuminated")
        writer.endObject()
    }
}
