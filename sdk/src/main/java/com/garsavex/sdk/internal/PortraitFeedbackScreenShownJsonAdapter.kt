/*
 * Serializes the PortraitFeedbackScreenShownEvent singleton as an object holding only name set to
 * portrait_feedback_screen_shown. It deserializes null to null and any object to that same
 * singleton.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class PortraitFeedbackScreenShownJsonAdapter : NamedJsonAdapter<PortraitFeedbackScreenShownEvent>("KotshiJsonAdapter(PortraitFeedbackScreenShown)") {
    override fun fromJson(reader: JsonReader): PortraitFeedbackScreenShownEvent? {
        when (reader.peek()) {
            JsonReader.Token.NULL -> return reader.nextNull()
            JsonReader.Token.BEGIN_OBJECT -> {
                reader.skipValue()
                return PortraitFeedbackScreenShownEvent
            }
            else -> throw JsonDataException("Expected BEGIN_OBJECT but was ${reader.peek()} at path ${reader.path}")
        }
    }

    override fun toJson(writer: JsonWriter, value: PortraitFeedbackScreenShownEvent?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("name")
        writer.value("portrait_feedback_screen_shown")
        writer.endObject()
    }
}
