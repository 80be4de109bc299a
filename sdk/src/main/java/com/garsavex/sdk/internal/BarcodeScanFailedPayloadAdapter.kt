/*
 * Reads and writes BarcodeScanFailed.Payload as JSON with Moshi, treating its single "reason"
 * field as optional. Names are matched through reasonOption, and unrecognised keys are skipped.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class BarcodeScanFailedPayloadAdapter : NamedJsonAdapter<BarcodeScanFailed.Payload>("KotshiJsonAdapter(BarcodeScanFailed.Payload)") {

  private val reasonOption: JsonReader.Options = JsonReader.Options.of("reason")

  override fun fromJson(reader: JsonReader): BarcodeScanFailed.Payload? {
    // A JSON null yields a null payload instead of an error.
    if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()

    reader.beginObject()
    var reason: String? = null

    while (reader.hasNext()) {
      when (reader.selectName(reasonOption)) {
        0 -> {
          // An explicit null reason is skipped, so it ends the same as an absent key: reason stays
          // null.
          if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else {
            reason = reader.nextString()
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No field is required, so {} produces Payload(reason = null) without throwing.
    return BarcodeScanFailed.Payload(reason = reason)
  }

  override fun toJson(writer: JsonWriter, value: BarcodeScanFailed.Payload?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    // A null reason still goes through value(), and the writer's serializeNulls setting decides
    // whether the pair is emitted.
    writer.name("reason").value(value.reason)
    writer.endObject()
  }
}
