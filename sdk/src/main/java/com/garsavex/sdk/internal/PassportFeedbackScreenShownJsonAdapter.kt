/*
 * Maps the PassportFeedbackScreenShown object to JSON as {"name":
 * "passport_feedback_screen_shown"}; reading accepts any object and returns the single instance.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class PassportFeedbackScreenShownJsonAdapter : NamedJsonAdapter<PassportFeedbackScreenShown>("KotshiJsonAdapter(PassportFeedbackScreenShown)") {

    override fun fromJson(reader: JsonReader): PassportFeedbackScreenShown? {
        return when (reader.peek()) {
            JsonReader.Token.NULL -> reader.nextNull<PassportFeedbackScreenShown>()
            JsonReader.Token.BEGIN_OBJECT -> {
                // The object's contents, including its name, are skipped unchecked, so any object
                // such as {} or {"x": 1} decodes to the same instance.
                reader.skipValue()
                PassportFeedbackScreenShown
            }
            else -> throw JsonDataException("Expected BEGIN_OBJECT but was " + reader.peek() + " at path " + reader.path)
        }
    }

    override fun toJson(writer: JsonWriter, value: PassportFeedbackScreenShown?) {
        if (value == null)
            writer.nullValue()
        else {
            writer.beginObject().name("name").value("passport_feedback_screen_shown")
            writer.endObject()
        }
    }
}
