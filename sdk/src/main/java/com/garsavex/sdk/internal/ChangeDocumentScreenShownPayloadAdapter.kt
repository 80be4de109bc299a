/*
 * Converts ChangeDocumentScreenShown.Payload to and from a JSON object with "old_type",
 * "detected_type" and "context". Each value goes to an adapter that is obtained once from the
 * Moshi instance in the constructor. No key is required: an absent key leaves its field null,
 * unknown keys are skipped, and a repeated key keeps its last value.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.IOException

/**
 * JsonAdapter for [ChangeDocumentScreenShown.Payload].
 */
internal class ChangeDocumentScreenShownPayloadAdapter(moshi: Moshi) : NamedJsonAdapter<ChangeDocumentScreenShown.Payload>("KotshiJsonAdapter(ChangeDocumentScreenShown.Payload)") {
  /**
   * One adapter serves both old_type and detected_type, because both hold a DocumentType.
   */
  private val documentTypeAdapter: JsonAdapter<DocumentType> = moshi.adapter<DocumentType>(DocumentType::class.java)

  private val stepsAdapter: JsonAdapter<Step> = moshi.adapter<Step>(Step::class.java)

  private val options: JsonReader.Options = JsonReader.Options.of("old_type", "detected_type", "context")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): ChangeDocumentScreenShown.Payload? {
    if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull<ChangeDocumentScreenShown.Payload>()

    var oldType: DocumentType? = null
    var detectedType: DocumentType? = null
    var context: Step? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Any value found here, a JSON null included, is handed to the delegate adapter, which
        // decides how to read it.
        0 -> oldType = documentTypeAdapter.fromJson(reader)
        1 -> detectedType = documentTypeAdapter.fromJson(reader)
        2 -> context = stepsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return ChangeDocumentScreenShown.Payload(
      oldType = oldType,
      detectedType = detectedType,
      context = context
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: ChangeDocumentScreenShown.Payload?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    // All three keys are written every time, even when a field is null, and the null goes to the
    // same delegate adapters.
    writer.beginObject()
    writer.name("old_type")
    documentTypeAdapter.toJson(writer, value.oldType)
    writer.name("detected_type")
    documentTypeAdapter.toJson(writer, value.detectedType)
    writer.name("context")
    stepsAdapter.toJson(writer, value.context)
    writer.endObject()
  }
}
