/*
 * Handles JSON for PassportSignatureContinueClickedEvent, an event without fields. toJson writes
 * an object with a single constant name entry. fromJson returns the shared instance for any object
 * and null for JSON null, and throws JsonDataException naming the actual token and path for
 * anything else.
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
internal class PassportSignatureContextScreenContinueClickedJsonAdapter : NamedJsonAdapter<PassportSignatureContinueClickedEvent>("KotshiJsonAdapter(PassportSignatureContextScreenContinueClicked)") {

  override fun toJson(writer: JsonWriter, value: PassportSignatureContinueClickedEvent?) {
    if (value == null) {
      writer.nullValue()
      return
    }

    writer.beginObject()
    writer.name("name")
    writer.value("passport_signature_context_screen_continue_clicked")
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): PassportSignatureContinueClickedEvent? = when (reader.peek()) {
    JsonReader.Token.NULL -> reader.nextNull<PassportSignatureContinueClickedEvent>()
    JsonReader.Token.BEGIN_OBJECT -> {
      // No key inside the object is examined: the object is discarded and the same instance is
      // returned each time.
      reader.skipValue()
      com.garsavex.sdk.internal.PassportSignatureContinueClickedEvent
    }
    else -> {
     throw JsonDataException ("Expected BEGIN_OBJECT but was ${reader.peek()} at path ${reader.path}")
    }
  }

}
