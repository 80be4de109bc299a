/*
 * Converts a portrait capture mode to and from a bare JSON string, "manual" or "camera". A JSON
 * null passes through in both directions.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class PortraitScreenShownTypeAdapter : NamedJsonAdapter<PortraitScreenShown.CaptureMode>("KotshiJsonAdapter(PortraitScreenShown.Type)") {
    // Index 0 is "manual" and index 1 is "camera", so the branches in fromJson depend on this
    // order.
    private val options: JsonReader.Options = JsonReader.Options.of("manual", "camera")

    override fun fromJson(reader: JsonReader): PortraitScreenShown.CaptureMode? {
        return if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull()
        } else when (reader.selectString(options)) {
            // If no option matches, selectString returns -1 and leaves the string unread, so the
            // error below can still read it with nextString.
            0 -> PortraitScreenShown.CaptureMode.MANUAL
            1 -> PortraitScreenShown.CaptureMode.CAMERA
            else -> throw JsonDataException("Expected one of [manual, camera] but was ${reader.nextString()} at path ${reader.path}")
        }
    }

    override fun toJson(writer: JsonWriter, value: PortraitScreenShown.CaptureMode?) {
        when (value) {
            null -> writer.nullValue()
            // These strings must match the options list above, or written values will not read
            // back.
            PortraitScreenShown.CaptureMode.MANUAL -> writer.value("manual")
            PortraitScreenShown.CaptureMode.CAMERA -> writer.value("camera")
        }
    }

}
