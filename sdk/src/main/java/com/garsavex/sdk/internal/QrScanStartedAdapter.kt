/*
 * Serializes QrScanStarted as a JSON object with the constant name "qr_scan_started" and a payload
 * handled by Moshi's adapter for QrScanStarted.Payload. On reading, key order does not matter:
 * selectName matches payload or name by index, the name string is dropped, and unknown keys are
 * skipped along with their values.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import com.squareup.moshi.JsonReader.Token.NULL
import java.io.IOException

internal class QrScanStartedAdapter(moshi: Moshi) : NamedJsonAdapter<QrScanStarted>(
  "KotshiJsonAdapter(QrScanStarted)"
) {

  private val payloadAdapter = moshi.adapter(QrScanStarted.Payload::class.java)

  private val options = JsonReader.Options.of("payload", "name")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): QrScanStarted? {
    if (reader.peek() == NULL) {
      return reader.nextNull()
    }
    reader.beginObject()
    var payloadValue: QrScanStarted.Payload? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
          payloadValue = payloadAdapter.fromJson(reader)
        // Only consumed; the event type is fixed by this adapter, not taken from the input.
        1 -> reader.nextString()
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    var exception: StringBuilder? = null
    // A payload that is absent or given as null ends in a JsonDataException naming payload and the
    // reader path, which guarantees the !! at the return.
    if (payloadValue == null) {
      exception = JsonErrors.appendNullableError(exception, "payload")
    }
    if (exception != null) throw JsonDataException(exception.append(" (at path ").append(reader.path).append(')').toString())

    return QrScanStarted(payloadValue!!)
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: QrScanStarted?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("name").value("qr_scan_started")
    writer.name("payload")
    payloadAdapter.toJson(writer, value.payload)
    writer.endObject()
  }
}
