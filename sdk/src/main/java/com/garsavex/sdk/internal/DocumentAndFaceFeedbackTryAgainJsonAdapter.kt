/*
 * Converts the DocumentAndFaceFeedbackTryAgain event, which carries no data, to and from JSON
 * through Moshi. Writing emits an object with only a fixed name field. Reading returns the single
 * shared instance for any JSON object, passes JSON null through, and throws JsonDataException for
 * every other token.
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
internal class DocumentAndFaceFeedbackTryAgainJsonAdapter : NamedJsonAdapter<DocumentAndFaceFeedbackTryAgain>("KotshiJsonAdapter(DocumentAndFaceFeedbackTryAgain)") {

  override fun toJson(writer: JsonWriter, value: DocumentAndFaceFeedbackTryAgain?) {
    if (value == null) {
      writer.nullValue()
      return
    }

    writer.beginObject()
    writer.name("name")
    writer.value("document_and_face_feedback_try_again")
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): DocumentAndFaceFeedbackTryAgain? = when (reader.peek()) {
    JsonReader.Token.NULL -> reader.nextNull<DocumentAndFaceFeedbackTryAgain>()
    JsonReader.Token.BEGIN_OBJECT -> {
      // The object's fields, name included, are skipped unread, leaving the reader just past the
      // object.
      reader.skipValue()
      com.garsavex.sdk.internal.DocumentAndFaceFeedbackTryAgain
    }
    else -> {
     throw JsonDataException ("Expected BEGIN_OBJECT but was ${reader.peek()} at path ${reader.path}")
    }
  }

}
