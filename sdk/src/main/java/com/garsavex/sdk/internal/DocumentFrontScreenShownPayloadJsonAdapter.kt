/*
 * Converts the document-front-screen-shown payload, whose only field is type, between JSON and the
 * model. The type's own JSON form comes from an adapter taken from the given Moshi. No key is
 * required: an object without type, such as {}, reads as a payload with a null type, and unknown
 * keys are skipped.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

// Kotshi JsonAdapter for DocumentFrontScreenShownEvent.Payload
@Suppress("UncheckedCast", "ReplaceArrayOfWithLiteral", "UnnecessaryOptInAnnotation")
@OptIn(ExperimentalStdlibApi::class)
internal class DocumentFrontScreenShownPayloadJsonAdapter(moshi: Moshi) : NamedJsonAdapter<DocumentFrontScreenShownEvent.Payload>("KotshiJsonAdapter(DocumentFrontScreenShown.Payload)") {
  private val documentFrontScreenShownTypeAdapter: JsonAdapter<DocumentFrontScreenShownEvent.Type> = moshi.adapter(DocumentFrontScreenShownEvent.Type::class.javaObjectType)
  private val options: JsonReader.Options = JsonReader.Options.of("type")

  @Suppress("DuplicatedCode")
  override fun fromJson(reader: JsonReader): DocumentFrontScreenShownEvent.Payload? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull()
    }
    var type: DocumentFrontScreenShownEvent.Type? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = documentFrontScreenShownTypeAdapter.fromJson(reader)
        }
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No required-field check happens, so a missing type reaches the constructor as null instead
    // of raising an error.
    return DocumentFrontScreenShownEvent.Payload(type)
  }

  @Suppress("DuplicatedCode")
  override fun toJson(writer: JsonWriter, value: DocumentFrontScreenShownEvent.Payload?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("type")
    // The type key is written even when type is null, leaving null handling to the type adapter
    // and the writer.
    documentFrontScreenShownTypeAdapter.toJson(writer, value.type)
    writer.endObject()
  }
}
