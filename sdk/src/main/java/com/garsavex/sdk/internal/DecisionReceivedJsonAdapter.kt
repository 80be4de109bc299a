/*
 * Reads and writes a decision-received event whose JSON is an object with a payload and a name.
 * The payload is handed to a delegate adapter from Moshi and must be present, or reading throws
 * JsonDataException. Writing always emits the fixed name before the payload, while reading accepts
 * any name string without checking it.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.IOException

internal class DecisionReceivedJsonAdapter(moshi: Moshi) : NamedJsonAdapter<DecisionReceived>("KotshiJsonAdapter(DecisionReceived)") {
  private val payloadAdapter: JsonAdapter<DecisionReceived.Payload> = moshi.adapter(DecisionReceived.Payload::class.java)
  private val options: JsonReader.Options = JsonReader.Options.of("payload", "name")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): DecisionReceived? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull()
    }
    reader.beginObject()
    var nullablePayloadResult: DecisionReceived.Payload? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A later duplicate payload key replaces an earlier one, and a delegate result of null
        // makes the check below throw.
        0 -> nullablePayloadResult = payloadAdapter.fromJson(reader)
        // The "name" value is read and not used.
        1 -> reader.nextString()
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    var missingPropertyBuilder: StringBuilder? = null
          if (nullablePayloadResult == null) {
    missingPropertyBuilder = missingPropertyBuilder.appendNullableError("payload")
      }
      if (missingPropertyBuilder != null) {
        throw JsonDataException(missingPropertyBuilder.append(" (at path ").append(reader.getPath()).append(')').toString())
      }
    return DecisionReceived(
      payload = nullablePayloadResult!!
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: DecisionReceived?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    // The name is written first so the output carries the event type, even though fromJson ignores
    // it.
    writer.name("name").value("decision_received")
    writer.name("payload")
    payloadAdapter.toJson(writer, value.payload)
    writer.endObject()
  }
}
