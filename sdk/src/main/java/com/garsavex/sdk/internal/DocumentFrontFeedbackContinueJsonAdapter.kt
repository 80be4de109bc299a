/*
 * Serializes the data-less DocumentFrontFeedbackContinueEvent as an object holding just its fixed
 * name, and deserializes by accepting null or any object. An object yields the shared event
 * instance. Tokens such as strings or arrays make fromJson throw JsonDataException quoting the
 * token and the reader path.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

@Suppress(
 "UNCHECKED_CAST",
 "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
 "MemberVisibilityCanBePrivate",
 "DeprecatedCallableAddReplaceWith",
 "RedundantVisibilityModifier",
 "CanBeVal",
 "RemoveRedundantQualifierName",
 "ClassName",
 "REDUNDANT_PROJECTION",
 "VARIABLE_WITH_REDUNDANT_INITIALIZER",
)
internal class DocumentFrontFeedbackContinueJsonAdapter : NamedJsonAdapter<DocumentFrontFeedbackContinueEvent>("KotshiJsonAdapter(DocumentFrontFeedbackContinue)") {

  override fun toJson(writer: JsonWriter, value: DocumentFrontFeedbackContinueEvent?) {
    if (value == null) {
      writer.nullValue()
      return
    }

    writer.beginObject()
    writer.name("name")
    writer.value("document_front_feedback_continue")
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): DocumentFrontFeedbackContinueEvent? = when (reader.peek()) {
    JsonReader.Token.NULL -> reader.nextNull<DocumentFrontFeedbackContinueEvent>()
    JsonReader.Token.BEGIN_OBJECT -> {
      // Consumes the entire object without checking its keys, so a different name still produces
      // this event.
      reader.skipValue()
      com.garsavex.sdk.internal.DocumentFrontFeedbackContinueEvent
    }
    else -> {
     throw JsonDataException ("Expected BEGIN_OBJECT but was ${reader.peek()} at path ${reader.path}")
    }
  }

}
