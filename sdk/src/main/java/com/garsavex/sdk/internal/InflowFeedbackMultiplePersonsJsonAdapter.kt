/*
 * Maps the MultiplePersonsFeedback singleton to and from JSON. Reading accepts null or any object
 * and skips the object's contents. Writing emits an object holding only a fixed name string.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.IOException

internal class InflowFeedbackMultiplePersonsJsonAdapter : NamedJsonAdapter<MultiplePersonsFeedback>("KotshiJsonAdapter(InflowFeedbackMultiplePersons)") {

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): MultiplePersonsFeedback? {
        when (reader.peek())
        {
            JsonReader.Token.NULL -> return reader.nextNull() as MultiplePersonsFeedback?
            JsonReader.Token.BEGIN_OBJECT ->
            {
                // The object's fields carry no data, so the whole value is discarded and the
                // single instance is returned.
                reader.skipValue()
                return MultiplePersonsFeedback
            }
            else -> throw JsonDataException("Expected BEGIN_OBJECT but was " + reader.peek() + " at path " + reader.path)
        }
    }

    @Suppress("NAME_SHADOWING")
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, input: MultiplePersonsFeedback?) {
        if (input == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        run {
            // This name is the only thing written, and it is not checked when reading.
            writer.name("name").value("inflow_feedback_multiple_persons")
        }
        writer.endObject()
    }
}
