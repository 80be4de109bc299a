/*
 * Converts the payload of a document-change event, which holds three document types and a step,
 * using the Moshi adapters for DocumentType and Step for the nested values. fromJson fills locals
 * by key index and skips unknown keys. toJson writes the keys under the same snake_case names that
 * reading accepts, so a written payload reads back to the same fields.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class DocumentChangedPayloadJsonAdapter(
  moshi: Moshi
) : NamedJsonAdapter<DocumentChanged.Payload>(
    "KotshiJsonAdapter(DocumentChanged.Payload)"
) {

  private val documentTypeAdapter = moshi.adapter<DocumentType>(DocumentType::class.java)
  private val stepsAdapter = moshi.adapter<Step>(
      Step::class.java)

  private val options = JsonReader.Options.of(
      "old_type",
      "detected_type",
      "selected_type",
      "context")

  override fun fromJson(reader: JsonReader): DocumentChanged.Payload? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull<DocumentChanged.Payload>()
    }
    reader.beginObject()
    // Every field is optional: absent keys stay null, and no missing-field check follows before
    // the payload is built.
    var oldType: DocumentType? = null
    var detectedType: DocumentType? = null
    var selectedType: DocumentType? = null
    var context: Step? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> oldType = documentTypeAdapter.fromJson(reader)
        1 -> detectedType = documentTypeAdapter.fromJson(reader)
        2 -> selectedType = documentTypeAdapter.fromJson(reader)
        3 -> context = stepsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DocumentChanged.Payload(
        oldType = oldType,
        detectedType = detectedType,
        selectedType = selectedType,
        context = context
    )
  }

  override fun toJson(writer: JsonWriter, value: DocumentChanged.Payload?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    // All four keys are written every time. Null fields are passed to the nested adapters to
    // encode rather than being left out.
    writer.beginObject()
    writer.name("old_type")
    documentTypeAdapter.toJson(writer, value.oldType)
    writer.name("detected_type")
    documentTypeAdapter.toJson(writer, value.detectedType)
    writer.name("selected_type")
    documentTypeAdapter.toJson(writer, value.selectedType)
    writer.name("context")
    stepsAdapter.toJson(writer, value.context)
    writer.endObject()
  }
}
