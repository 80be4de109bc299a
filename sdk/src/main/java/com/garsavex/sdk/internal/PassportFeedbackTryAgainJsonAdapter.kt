/*
 * Writes the PassportFeedbackTryAgain singleton as an object containing just its event name.
 * Reading accepts any JSON object and returns the singleton.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.IOException

internal class PassportFeedbackTryAgainJsonAdapter :
        NamedJsonAdapter<PassportFeedbackTryAgain>("KotshiJsonAdapter(PassportFeedbackTryAgain)") {

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): PassportFeedbackTryAgain? {
        // The object's contents are never inspected, so its name is not checked. JSON null gives
        // null, and arrays, strings or numbers throw JsonDataException.
        return when (reader.peek()) {
            JsonReader.Token.NULL -> reader.nextNull()
            JsonReader.Token.BEGIN_OBJECT -> {
                // The event has no fields, so the whole object is skipped
                reader.skipValue()
                PassportFeedbackTryAgain
            }
            else -> throw JsonDataException("Expected BEGIN_OBJECT but was ${reader.peek()} at path ${reader.path}")
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: PassportFeedbackTryAgain?) {
        // Only null and the singleton are possible, so else handles the event itself.
        when (value) {
            null -> writer.nullValue()
            else -> {
                writer.beginObject()
                writer.name("name").value("passport_feedback_try_again")
                writer.endObject()
            }
        }
    }

}
