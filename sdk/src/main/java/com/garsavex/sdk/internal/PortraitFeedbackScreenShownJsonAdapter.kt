package com.garsavex.sdk.internal

internal class PortraitFeedbackScreenShownJsonAdapter : NamedJsonAdapter<PortraitFeedbackScreenShown>("KotshiJsonAdapter(PortraitFeedbackScreenShown)") {
    override fun fromJson(reader: JsonReader): PortraitFeedbackScreenShown? {
        when (reader.o()) {
            JsonReader.Token.NULL -> return reader.m()
            JsonReader.Token.BEGIN_OBJECT -> {
                // No key is checked, so the "name" written by toJson is never validated on read.
                reader.s()
                return PortraitFeedbackScreenShown
            }
            else -> throw JsonDataException("Expected BEGIN_OBJECT but was ${reader.o()} at path ${reader.f()}")
        }
    }

    /**
     * Writing and then reading gives back the same singleton, since only the object shape matters.
     */
    override fun toJson(writer: JsonWriter, value: PortraitFeedbackScreenShown?) {
        if (value == null) {
            writer.j()
            return
        }
        writer.c()
        writer.a("name")
        writer.b("portrait_feedback_screen_shown")
        writer.f()
    }
}
