package com.garsavex.sdk.internal

import java.io.IOException

class DocumentBackFeedbackScreenShownAdapter : JsonAdapterBase<DocumentBackFeedbackScreenShown>("KotshiJsonAdapter(" + "DocumentBackFeedbackScreenShown" + ")") {

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): DocumentBackFeedbackScreenShown? {
        // Only null or an object is accepted; other tokens throw JsonDataException.
        return when (reader.o()) {
            JsonReader.Token.NULL -> reader.m()
            JsonReader.Token.BEGIN_OBJECT -> {
                // The event carries no fields of its own, so its body is skipped
                reader.s()
                DocumentBackFeedbackScreenShown
            }
            else -> throw JsonDataException("Expected BEGIN_OBJECT but was " + reader.o() + " at path " + reader.f())
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: DocumentBackFeedbackScreenShown?) {
        if (value == null) {
            writer.j()
            return
        }
        writer.c()
        // The name is always written but never checked when reading, so any object reads back as
        // this singleton.
        writer.a("name").b("document_back_feedback_screen_shown")
        writer.f()
    }

}
