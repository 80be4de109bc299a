/*
 * Converts NfcPaceFailed.Payload to and from JSON. Every property is optional: fromJson starts
 * each local at null, overwrites it only when a non-null value is read, and builds the payload
 * with no required-field check. An empty object therefore gives a payload of all nulls. The
 * protocol and step are passed to Moshi adapters for PaceAlgorithm and NfcPaceStep, created once
 * from the injected Moshi instance. The other values are read directly as a Long or as strings.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class NfcPaceFailedPayloadJsonAdapter(moshi: Moshi) : NamedJsonAdapter<NfcPaceFailed.Payload>("KotshiJsonAdapter(NfcPaceFailed.Payload)") {
  private val mappingAdapter: JsonAdapter<PaceAlgorithm> =
      moshi.adapter(PaceAlgorithm::class.java)

  private val stepAdapter: JsonAdapter<NfcPaceStep> = moshi.adapter(NfcPaceStep::class.java)

  // Indices 0 to 5 of this table are the branch numbers used in fromJson, in this order.
  private val options: JsonReader.Options = JsonReader.Options.of("protocol", "parameterId",
      "sw1", "sw2", "response", "step")

  override fun fromJson(reader: JsonReader): NfcPaceFailed.Payload? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull()
    }
    reader.beginObject()
    var protocol: PaceAlgorithm? = null
    var parameterId: Long? = null
    var sw1: String? = null
    var sw2: String? = null
    var response: String? = null
    var step: NfcPaceStep? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Unlike the scalar branches, a null value here is left to mappingAdapter rather than
          // skipped.
          protocol = mappingAdapter.fromJson(reader)
        }
        1 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            parameterId = reader.nextLong()
          }
        }
        2 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            // Moshi's nextString also accepts a numeric token and returns its text, so a number
            // sent for sw1, sw2 or response is kept as a string.
            sw1 = reader.nextString()
          }
        }
        3 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            sw2 = reader.nextString()
          }
        }
        4 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            response = reader.nextString()
          }
        }
        5 -> {
          step = stepAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown keys are dropped together with their values.
          reader.skipName()
          reader.skipValue()
        }
        else -> {}
      }
    }
    reader.endObject()
    return NfcPaceFailed.Payload (protocol, parameterId, sw1, sw2, response, step)
  }

  override fun toJson(writer: JsonWriter, value: NfcPaceFailed.Payload?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("protocol")
    mappingAdapter.toJson(writer, value.protocol)
    writer.name("parameterId")
    // Null properties go straight to the writer, which follows its null-serialization setting to
    // decide whether the key is written.
    writer.value(value.parameterId)
    writer.name("sw1")
    writer.value(value.sw1)
    writer.name("sw2")
    writer.value(value.sw2)
    writer.name("response")
    writer.value(value.response)
    writer.name("step")
    stepAdapter.toJson(writer, value.step)
    writer.endObject()
  }
}
