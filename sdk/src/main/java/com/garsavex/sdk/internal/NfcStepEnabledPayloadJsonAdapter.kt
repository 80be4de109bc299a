/*
 * Reads and writes the NFC step payload, a required boolean enabled and an optional reason string.
 * Keys are matched through a prebuilt options table, unknown keys and JSON nulls are skipped, and
 * only a missing enabled makes reading fail. toJson writes enabled, then reason.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class NfcStepEnabledPayloadJsonAdapter : NamedJsonAdapter<NfcStepEnabled.Payload>("KotshiJsonAdapter(NfcStepEnabled.Payload)") {
  private val options = JsonReader.Options.of(
      "enabled",
      "reason")

  override fun fromJson(reader: JsonReader): NfcStepEnabled.Payload? {
    if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
    var enabled: Boolean = false
    // Presence is tracked separately because false is a valid value and also the default.
    var enabledFound = false
    var reason: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else {
            enabled = reader.nextBoolean()
            enabledFound = true
          }
        }
        1 -> {
          // An absent or null reason stays null and passes to the payload without error.
          if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else reason = reader.nextString()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    var missing: StringBuilder? = null
    if (!enabledFound) missing = missing.appendNullableError("enabled")
    if (missing != null) throw JsonDataException(missing.append(" (at path ").append(reader.path).append(')').toString())
    return NfcStepEnabled.Payload(enabled, reason)
  }

  override fun toJson(writer: JsonWriter, value: NfcStepEnabled.Payload?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("enabled")
    writer.value(value.enabled)
    writer.name("reason")
    writer.value(value.reason)
    writer.endObject()
  }
}
