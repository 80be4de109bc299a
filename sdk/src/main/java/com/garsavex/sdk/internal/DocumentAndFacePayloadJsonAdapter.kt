/*
 * Maps the document-and-face screen payload to and from JSON, handing its single type field to an
 * enum adapter looked up from Moshi when this adapter is built.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class DocumentAndFacePayloadJsonAdapter(moshi: Moshi) : NamedJsonAdapter<DocumentAndFaceScreenShown.Payload>("KotshiJsonAdapter(DocumentAndFaceScreenShown.Payload)") {
  private val payloadTypeAdapter: JsonAdapter<DocumentAndFaceScreenShown.CaptureMode> = moshi.adapter<DocumentAndFaceScreenShown.CaptureMode>(DocumentAndFaceScreenShown.CaptureMode::class.java)
  private val options = JsonReader.Options.of(
      "type"
  )

  override fun fromJson(reader: JsonReader): DocumentAndFaceScreenShown.Payload? {
    if (reader.peek() == JsonReader.Token.NULL) {
        return reader.nextNull<DocumentAndFaceScreenShown.Payload>()
    }

    var type: DocumentAndFaceScreenShown.CaptureMode? = null

    reader.beginObject()
    while (reader.hasNext()) {
        when (reader.selectName(this.options)) {
          // Unlike the required-field adapters, a missing type is no error: the payload is simply
          // built with a null type.
          0 -> type = payloadTypeAdapter.fromJson(reader)
          -1 -> {
            // Unknown names are consumed together with their values so the loop can move on to the
            // next property.
            reader.skipName()
            reader.skipValue()
          }
        }
    }
    reader.endObject()

    val result = DocumentAndFaceScreenShown.Payload(
      type = type
    )

    return result
  }

  override fun toJson(writer: JsonWriter, value: DocumentAndFaceScreenShown.Payload?) {
    if (value == null) {
      writer.nullValue()
      return
    }

    writer.beginObject()

      writer.name("type")
      payloadTypeAdapter.toJson(writer, value.type)
    writer.endObject()
  }
}
