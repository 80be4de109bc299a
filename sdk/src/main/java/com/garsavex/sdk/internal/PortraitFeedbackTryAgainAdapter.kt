/*
 * Reads and writes PortraitFeedbackTryAgain, an event with no fields: any JSON object maps to the
 * single instance and JSON null stays null, while writing emits only its name.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import com.squareup.moshi.JsonReader.Token.BEGIN_OBJECT
import com.squareup.moshi.JsonReader.Token.NULL
import java.io.IOException

internal class PortraitFeedbackTryAgainAdapter : NamedJsonAdapter<PortraitFeedbackTryAgain>(
  "KotshiJsonAdapter(PortraitFeedbackTryAgain)"
) {

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): PortraitFeedbackTryAgain? {
    return when (reader.peek()) {
      BEGIN_OBJECT -> {
        // skipValue consumes the entire object, so none of its keys, including name, are
        // inspected.
        reader.skipValue()
        PortraitFeedbackTryAgain
      }
      NULL -> reader.nextNull()
      else -> throw JsonDataException("Expected BEGIN_OBJECT but was ${reader.peek()} at path ${reader.path}")
    }
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: PortraitFeedbackTryAgain?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("name").value("portrait_feedback_try_again")
    writer.endObject()
  }
}
