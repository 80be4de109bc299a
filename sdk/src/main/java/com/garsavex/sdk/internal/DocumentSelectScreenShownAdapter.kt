/*
 * Converts the payload of the document-select-screen-shown event to and from a JSON object with
 * snake_case keys. The list and the single document type go through Moshi adapters created once at
 * construction, while the boolean is read and written directly. fromJson gathers fields into
 * locals and builds the payload only after the object closes, so a missing key leaves its field
 * null.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

@Suppress("UNCHECKED_CAST", "ConvertSecondaryConstructorToPrimary", "UNUSED_ANONYMOUS_PARAMETER", "NestedLambdaShadowedImplicitParameter", "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "RemoveRedundantBackticks", "LargeClass", "LongMethod", "PropertyName")
internal class DocumentSelectScreenShownAdapter(moshi: Moshi) : NamedJsonAdapter<DocumentSelectScreenShownEvent.Payload>("KotshiJsonAdapter(DocumentSelectScreenShown.Payload)") {
  private val possibleDocumentsAdapter: JsonAdapter<List<DocumentType>> = moshi.adapter(Types.newParameterizedType(List::class.java, DocumentType::class.javaObjectType))

  private val documentTypeAdapter: JsonAdapter<DocumentType> = moshi.adapter<DocumentType>(DocumentType::class.javaObjectType)

  // The order of these keys sets the indexes selectName returns, so 0, 1 and 2 must stay in step
  // with the branches in fromJson.
  private val options: JsonReader.Options = JsonReader.Options.of("possible_documents", "preselected", "preselected_value")

  public override fun fromJson(reader: JsonReader): DocumentSelectScreenShownEvent.Payload? {
    // A JSON null in place of the whole object gives a null payload instead of an empty one.
    if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
    var possibleDocuments: List<DocumentType>? = null
    var preselected: Boolean? = null
    var preselectedValue: DocumentType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> possibleDocuments = possibleDocumentsAdapter.fromJson(reader)
        // An explicit null is skipped without resetting the field, so
        // {"preselected":true,"preselected":null} still yields true, whereas a repeated non-null
        // key replaces the earlier value.
        1 -> if (reader.peek() == JsonReader.Token.NULL) {
                 reader.skipValue()
             } else {
                 preselected = reader.nextBoolean()
             }
        2 -> preselectedValue = documentTypeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unread, so the name is skipped first and then its
          // value, which may be a nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DocumentSelectScreenShownEvent.Payload(
        possibleDocuments = possibleDocuments,
        preselected = preselected,
        preselectedValue = preselectedValue
    )
  }

  public override fun toJson(writer: JsonWriter, value: DocumentSelectScreenShownEvent.Payload?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("possible_documents")
    possibleDocumentsAdapter.toJson(writer, value.possibleDocuments)
    writer.name("preselected")
    // A null Boolean is written as JSON null, and a writer that drops nulls omits the key as well.
    writer.value(value.preselected)
    writer.name("preselected_value")
    documentTypeAdapter.toJson(writer, value.preselectedValue)
    writer.endObject()
  }
}
