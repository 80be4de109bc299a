/*
 * Converts the BarcodeFeedbackScreenShown event, which carries no fields, between JSON and its
 * shared instance through Moshi's reader and writer. Reading accepts null or an object of any
 * contents. Writing emits a fixed object that names the event, so only the event name survives a
 * round trip.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import com.squareup.moshi.JsonReader.Token as JsonToken

internal class BarcodeFeedbackScreenShownJsonAdapter : NamedJsonAdapter<BarcodeFeedbackScreenShown>("KotshiJsonAdapter(BarcodeFeedbackScreenShown)") {
    override fun fromJson(reader: JsonReader): BarcodeFeedbackScreenShown? {
        if (reader.peek() === JsonReader.Token.NULL) return reader.nextNull<BarcodeFeedbackScreenShown>()

        // Any other token, such as a string or array, throws JsonDataException with the reader's
        // path.
        if (reader.peek() !== JsonReader.Token.BEGIN_OBJECT) throw JsonDataException("Expected BEGIN_OBJECT but was ${reader.peek()} at path ${reader.path}")
        // Any fields in the object are skipped and dropped. Every read returns the same shared
        // instance.
        reader.skipValue()
        return BarcodeFeedbackScreenShown
    }

    override fun toJson(
        writer: JsonWriter,
        value_: BarcodeFeedbackScreenShown?,
    ) {
        if (value_ == null) {
            writer.nullValue()
            return
        }

        writer.run {
            beginObject()
            // The output is always {"name":"barcode_feedback_screen_shown"}.
            name("name")
                .value("barcode_feedback_screen_shown")
            endObject()
        }
    }
}
