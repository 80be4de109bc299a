/*
 * Maps the QrCodeFeedbackScreenShownEvent singleton to a JSON object carrying only its event name,
 * and reads any JSON object back as that singleton.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class QrCodeFeedbackScreenShownAdapter : NamedJsonAdapter<QrCodeFeedbackScreenShownEvent>("KotshiJsonAdapter(QrCodeFeedbackScreenShown)") {
    override fun fromJson(reader: JsonReader): QrCodeFeedbackScreenShownEvent? {
        // Null gives null; any other token that does not start an object throws.
        when (reader.peek()) {
            JsonReader.Token.NULL -> return reader.nextNull<QrCodeFeedbackScreenShownEvent>()
            JsonReader.Token.BEGIN_OBJECT -> {
                // The whole object is skipped, so the name written by toJson is not checked when
                // reading it back.
                reader.skipValue()
                return QrCodeFeedbackScreenShownEvent
            }
            else -> throw JsonDataException("Expected BEGIN_OBJECT but was ${reader.peek()} at path ${reader.path}")
        }
    }

    override fun toJson(writer: JsonWriter, value: QrCodeFeedbackScreenShownEvent?) {
        when (value) {
            null -> writer.nullValue()
            else -> {
                writer.beginObject()
                writer.name("name").value("qr_code_feedback_screen_shown")
                writer.endObject()
            }
        }
    }
}
