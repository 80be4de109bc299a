/*
 * Converts the DocumentBackFeedbackScreenShown singleton to and from JSON. Reading accepts null or
 * any object and discards the object's contents, so every object yields the same instance; any
 * other token raises a JsonDataException naming the token and path. Writing produces an object
 * whose only field is a fixed name.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.IOException

internal class DocumentBackFeedbackScreenShownAdapter : NamedJsonAdapter<DocumentBackFeedbackScreenShown>("KotshiJsonAdapter(" + "DocumentBackFeedbackScreenShown" + ")") {

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): DocumentBackFeedbackScreenShown? {
        return when (reader.peek()) {
            JsonReader.Token.NULL -> reader.nextNull()
            JsonReader.Token.BEGIN_OBJECT -> {
                // The event carries no fields of its own, so its body is skipped
                reader.skipValue()
                DocumentBackFeedbackScreenShown
            }
            else -> throw JsonDataException("Expected BEGIN_OBJECT but was " + reader.peek() + " at path " + reader.path)
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: DocumentBackFeedbackScreenShown?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        // The name string is not checked on read, so this output reads back as the same instance.
        writer.name("name").value("document_back_feedback_screen_shown")
        writer.endObject()
    }

}
