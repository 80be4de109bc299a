/*
 * Maps QrErrorSkipEvent to a JSON object containing only the constant name qr_error_skip, and maps
 * JSON null or any object back to null or the shared event respectively. Other tokens throw
 * JsonDataException.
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
internal class QrErrorSkipJsonAdapter : NamedJsonAdapter<QrErrorSkipEvent>("KotshiJsonAdapter(QrErrorSkip)") {

  override fun toJson(writer: JsonWriter, value: QrErrorSkipEvent?) {
    if (value == null) {
      writer.nullValue()
      return
    }

    writer.beginObject()
    writer.name("name")
    writer.value("qr_error_skip")
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): QrErrorSkipEvent? = when (reader.peek()) {
    JsonReader.Token.NULL -> reader.nextNull<QrErrorSkipEvent>()
    JsonReader.Token.BEGIN_OBJECT -> {
      // The object's contents are skipped, so the reader ends after its closing brace.
      reader.skipValue()
      com.garsavex.sdk.internal.QrErrorSkipEvent
    }
    else -> {
     throw JsonDataException ("Expected BEGIN_OBJECT but was ${reader.peek()} at path ${reader.path}")
    }
  }

}
