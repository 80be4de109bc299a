/*
 * Serializes the PortraitFeedbackContinueEvent singleton. JSON null reads as null, and any object
 * reads as the singleton after its contents are skipped. Writing emits an object holding only the
 * name field.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.IOException

internal class PortraitFeedbackContinueJsonAdapter :
    NamedJsonAdapter<PortraitFeedbackContinueEvent>("KotshiJsonAdapter(PortraitFeedbackContinue)") {

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): PortraitFeedbackContinueEvent? {
        // Anything other than null or an object fails with JsonDataException stating the
        // unexpected token and the path.
        return when (reader.peek()) {
            JsonReader.Token.NULL -> reader.nextNull<PortraitFeedbackContinueEvent?>()
            JsonReader.Token.BEGIN_OBJECT -> {
                // Contents are skipped unread, so an object with a different name still decodes to
                // this singleton.
                reader.skipValue()
                PortraitFeedbackContinueEvent
            }
            else -> throw JsonDataException("Expected BEGIN_OBJECT but was ${reader.peek()} at path ${reader.getPath()}")
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: PortraitFeedbackContinueEvent?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.beginObject()
            writer.name("name").value("portrait_feedback_continue")
            writer.endObject()
        }
    }
}
