/*
 * Reads and writes a BarcodeScanStartedPayload as a JSON object with one required long field,
 * "time". fromJson matches each name against the precomputed options table, records time when it
 * is present and non-null, and skips any other key. After endObject it throws JsonDataException if
 * time was never read. toJson writes the same one-field object, or a JSON null.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

/** JsonAdapter for [BarcodeScanStartedPayload]. */
internal class BarcodeScanStartedPayloadJsonAdapter() : NamedJsonAdapter<BarcodeScanStartedPayload>("KotshiJsonAdapter(BarcodeScanStartedPayload)") {

  private val options: JsonReader.Options = JsonReader.Options.of("time")

  override fun fromJson(reader: JsonReader): com.garsavex.sdk.internal.BarcodeScanStartedPayload? {
    // A JSON null in place of the whole payload gives a null result rather than an error.
    if (reader.peek() === JsonReader.Token.NULL) return reader.nextNull<com.garsavex.sdk.internal.BarcodeScanStartedPayload>()

    var mem_time: Long = 0L
    var hasTime = false

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An explicit null skips the value without setting hasTime, so {"time": null} is
            // reported as missing, just like an absent key.
            if(reader.peek() === JsonReader.Token.NULL) {
              reader.skipValue()
            } else {
              mem_time = reader.nextLong()
              hasTime = true
            }
        }

        -1 -> { // Unknown name, skip it.
          // Both the name and its value must be skipped so the reader stays positioned on the next
          // name.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Collect missing mandatory properties
    var missingPropertiesException: StringBuilder? = null
    if (!hasTime) {
      missingPropertiesException = JsonErrors.appendNullableError(missingPropertiesException, "time")
    }

    if (missingPropertiesException != null) {
      throw JsonDataException(missingPropertiesException.append(" (at path ").append(reader.path).append(')').toString());
    }

    return BarcodeScanStartedPayload(
      time = mem_time
    )
  }

  override fun toJson(writer: JsonWriter, value: com.garsavex.sdk.internal.BarcodeScanStartedPayload?) {
    if (value == null) {
      writer.nullValue()
    } else {
      writer.beginObject()
      writer.name("time")
      writer.value(value.time)
      writer.endObject()
    }
  }
}
