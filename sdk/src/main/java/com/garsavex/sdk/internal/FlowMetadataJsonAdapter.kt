/*
 * Reads and writes flow metadata as a JSON object with a string type and a boolean mandatory flag,
 * both required when reading. fromJson walks the object once, matching keys against a prebuilt
 * options table and skipping unknown keys and JSON nulls. It then fails with the reader path if
 * either field never got a value. toJson writes both fields in fixed order.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class FlowMetadataJsonAdapter : NamedJsonAdapter<FlowResponse.Metadata>("KotshiJsonAdapter(FlowResponse.Metadata)") {
  private val options = JsonReader.Options.of(
      "type",
      "mandatory")

  override fun fromJson(reader: JsonReader): FlowResponse.Metadata? {
    // A top-level JSON null yields a null result rather than an object.
    if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
    var type: String? = null
    var mandatory: Boolean = false
    // A separate found flag is needed because false is both the default and a legal value, so the
    // boolean itself cannot show absence.
    var mandatoryFound = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null is skipped and leaves type unset, so a null type is reported as
          // missing just like an absent key.
          if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else type = reader.nextString()
        }
        1 -> {
          if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else {
            mandatory = reader.nextBoolean()
            mandatoryFound = true
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    var missing: StringBuilder? = null
    if (type == null) missing = missing.appendNullableError("type")
    if (!mandatoryFound) missing = missing.appendNullableError("mandatory")
    // All absent fields go into one message, e.g. an empty object reports both type and mandatory,
    // followed by the reader's current path.
    if (missing != null) throw JsonDataException(missing.append(" (at path ").append(reader.path).append(')').toString())
    // type is non-null here because a null type would have thrown above.
    return FlowResponse.Metadata(type!!, mandatory)
  }

  override fun toJson(writer: JsonWriter, value: FlowResponse.Metadata?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("type")
    writer.value(value.type)
    writer.name("mandatory")
    writer.value(value.mandatory)
    writer.endObject()
  }
}
