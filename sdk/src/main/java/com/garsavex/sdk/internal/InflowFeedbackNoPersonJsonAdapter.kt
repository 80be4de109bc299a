/*
 * Maps the singleton InflowFeedbackNoPersonEvent to and from JSON. A JSON null reads as null, and
 * any token other than an object or null throws JsonDataException. Writing produces an object with
 * only the fixed name, and reading that object back returns the singleton.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.IOException

internal class InflowFeedbackNoPersonJsonAdapter : NamedJsonAdapter<InflowFeedbackNoPersonEvent>("KotshiJsonAdapter(InflowFeedbackNoPerson)") {

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): InflowFeedbackNoPersonEvent? {
    val value: InflowFeedbackNoPersonEvent? = when (reader.peek()) {
      JsonReader.Token.NULL -> reader.nextNull()
      // The body is skipped without checks, and any object maps to InflowFeedbackNoPersonEvent itself.
      JsonReader.Token.BEGIN_OBJECT -> {
        reader.skipValue()
        InflowFeedbackNoPersonEvent
      }
      else -> throw JsonDataException("Expected BEGIN_OBJECT but was ${reader.peek()} at path ${reader.path}")
    }

    return value
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: InflowFeedbackNoPersonEvent?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    // The output holds this name and nothing else.
    writer.name("name").value("inflow_feedback_no_person")
    writer.endObject()
  }

}
