package com.garsavex.sdk.internal

class QrCodeFeedbackScreenShownAdapter : JsonAdapterBase<QrCodeFeedbackScreenShown>("KotshiJsonAdapter(QrCodeFeedbackScreenShown)") {
    override fun fromJson(reader: JsonReader): QrCodeFeedbackScreenShown? {
        // Any object is accepted and skipped; anything other than an object or null throws with
        // the reader path.
        when (reader.peek()) {
            JsonReader.Token.NULL -> return reader.nextNull<QrCodeFeedbackScreenShown>()
            JsonReader.Token.BEGIN_OBJECT -> {
                reader.skipValue()
                return QrCodeFeedbackScreenShown
            }
            else -> throw SdkRuntimeException("Expected BEGIN_OBJECT but was ${reader.peek()} at path ${reader.path}")
        }
    }

    override fun toJson(writer: JsonWriter, value: QrCodeFeedbackScreenShown?) {
        when (value) {
            null -> writer.nullValue()
            else -> {
                writer.beginObject()
                // The event serialises as an object holding only its fixed name.
                writer.name("name").value("qr_code_feedback_screen_shown")
                writer.endObject()
            }
        }
    }
}
