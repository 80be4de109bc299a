/*
 * Maps the singleton DocumentBackFeedbackTryAgainEvent to and from JSON. Reading accepts null or
 * an object and throws on anything else. Keys inside the object are never looked at. Writing
 * produces an object holding only the name document_back_feedback_try_again.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class DocumentBackFeedbackTryAgainJsonAdapter : NamedJsonAdapter<DocumentBackFeedbackTryAgainEvent>("KotshiJsonAdapter(DocumentBackFeedbackTryAgain)") {
  public override fun fromJson(reader: JsonReader): DocumentBackFeedbackTryAgainEvent? {
    val result = when (reader.peek()) {
      JsonReader.Token.NULL -> reader.nextNull<DocumentBackFeedbackTryAgainEvent>()
      JsonReader.Token.BEGIN_OBJECT -> {
        // Consumes the whole object, nested values included.
        reader.skipValue()
        DocumentBackFeedbackTryAgainEvent
      }
      else -> throw JsonDataException("Expected BEGIN_OBJECT but was ${reader.peek()} at path ${reader.path}")
    }

    return result
  }

  public override fun toJson(writer: JsonWriter, value: DocumentBackFeedbackTryAgainEvent?) {
    if (value == null) {
      writer.nullValue()
      return
    }

    writer.beginObject()

    writer.name("name").value("document_back_feedback_try_again")
    writer.endObject()
  }
}
