/*
 * Converts the singleton BarcodeFeedbackContinue to and from JSON. Reading gives null for a JSON
 * null and the singleton for any object, ignoring what the object holds, and throws on any other
 * token. Writing emits an object holding only a fixed name.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class BarcodeFeedbackContinueJsonAdapter : NamedJsonAdapter<BarcodeFeedbackContinue>("KotshiJsonAdapter(BarcodeFeedbackContinue)") {
  public override fun fromJson(reader: JsonReader): BarcodeFeedbackContinue? {
    val result = when (reader.peek()) {
      JsonReader.Token.NULL -> reader.nextNull<BarcodeFeedbackContinue>()
      JsonReader.Token.BEGIN_OBJECT -> {
        reader.skipValue()
        BarcodeFeedbackContinue
      }
      else -> throw JsonDataException("Expected BEGIN_OBJECT but was ${reader.peek()} at path ${reader.path}")
    }

    return result
  }

  public override fun toJson(writer: JsonWriter, value: BarcodeFeedbackContinue?) {
    if (value == null) {
      writer.nullValue()
      return
    }

    writer.beginObject()

    writer.name("name").value("barcode_feedback_continue")
    writer.endObject()
  }
}
