/*
 * Moshi adapter for the single QrCodeFeedbackTryAgain instance. Only its fixed name is ever
 * written.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class QrCodeFeedbackTryAgainAdapter : NamedJsonAdapter<QrCodeFeedbackTryAgain>("KotshiJsonAdapter(QrCodeFeedbackTryAgain)") {
    override fun fromJson(reader: JsonReader): QrCodeFeedbackTryAgain? = when (reader.peek()) {
        JsonReader.Token.NULL -> reader.nextNull()
        JsonReader.Token.BEGIN_OBJECT -> {
            // Any object's contents are skipped and read as the single instance. JSON null gives
            // null, and any other token throws JsonDataException.
            reader.skipValue()
            QrCodeFeedbackTryAgain
        }
        else -> throw JsonDataException("Expected BEGIN_OBJECT but was ${reader.peek()} at path ${reader.path}")
    }

    override fun toJson(writer: JsonWriter, value: QrCodeFeedbackTryAgain?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        // Written as an object holding only name: qr_code_feedback_try_again.
        writer.beginObject()
        writer.name("name").value("qr_code_feedback_try_again")
        writer.endObject()
    }
}
