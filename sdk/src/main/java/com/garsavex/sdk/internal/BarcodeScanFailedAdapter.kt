/*
 * Converts BarcodeScanFailed to and from a JSON object holding "payload" and "name". Reading
 * matches keys against a prebuilt options table, hands the payload to a Moshi adapter, discards
 * the name and skips unknown keys. Writing always emits the fixed name before the payload, and a
 * missing payload makes reading fail.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.IOException

/**
 * A class which is able to translate between [BarcodeScanFailed] and its JSON representation.
 * @see BarcodeScanFailed
 */
internal class BarcodeScanFailedAdapter (moshi: Moshi) : NamedJsonAdapter<BarcodeScanFailed>("KotshiJsonAdapter(BarcodeScanFailed)") {
  private val payloadAdapter: JsonAdapter<BarcodeScanFailed.Payload> = moshi.adapter(BarcodeScanFailed.Payload::class.java)

  /**
   * The order here fixes the indexes selectName returns: 0 for "payload" and 1 for "name", which
   * the when branches below rely on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("payload", "name")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): BarcodeScanFailed? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull()
    }
    var payload : BarcodeScanFailed.Payload? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          payload = payloadAdapter.fromJson(reader)
        }
        // The name's value is read and dropped, so any string passes here.
        1 -> reader.nextString()
        -1 -> { // Unknown name, skip
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    var exception: StringBuilder? = null
    // A payload that is absent or JSON null lands here and throws with the reader path, so the !!
    // below cannot fail.
    if (payload == null) {
      exception = JsonErrors.appendNullableError(exception, "payload")
    }
    val report = exception
    if (report != null) {
      throw JsonDataException(report.append(" (at path ").append(reader.path).append(')').toString())
    }
    return BarcodeScanFailed(
        payload = payload!!
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: BarcodeScanFailed?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("name").value("barcode_scan_failed")
    writer.name("payload")
    payloadAdapter.toJson(writer, value.payload)
    writer.endObject()
  }
}
