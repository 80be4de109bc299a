/*
 * Converts QrScanScreenShown with Moshi as an object that holds a fixed name and a payload, which
 * a Moshi adapter for Payload handles. Decoding reads the fields in any order, skips unknown
 * names, discards the name and requires a payload. Encoding writes the name first and then the
 * payload.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.IOException

internal class QrScanScreenShownJsonAdapter(moshi: Moshi) : NamedJsonAdapter<QrScanScreenShown>("KotshiJsonAdapter(QrScanScreenShown)") {

  private val payloadAdapter: JsonAdapter<QrScanScreenShown.Payload> =
      moshi.adapter(QrScanScreenShown.Payload::class.javaObjectType)
  private val options: JsonReader.Options = JsonReader.Options.of("payload", "name")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): QrScanScreenShown? {
    // Field name handed to appendNullableError when the payload is absent after the object is
    // read.
    val noPayload = "payload"
    var buffer: StringBuilder? = null
    var payload: QrScanScreenShown.Payload? = null
    if (reader.peek() === JsonReader.Token.NULL) {
      return reader.nextNull<QrScanScreenShown>()
    } else {
      reader.beginObject()
      while (reader.hasNext()) {
        // Fields are matched by their index in options, so "payload" is 0 and "name" is 1. Unknown
        // names give -1 and are skipped together with their values.
        when (reader.selectName(options)) {
          0 -> payload =
              payloadAdapter.fromJson(reader)
          // The "name" value is fixed, so it is read and discarded
          1 -> {
            reader.nextString()
          }
          -1 -> {
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // Also fires when "payload" is present but the payload adapter returns null for it, for
      // example for a JSON null value.
      if (payload === null) {
        buffer = buffer.appendNullableError(noPayload)
      }
      // The check runs only after endObject, so the error path points past the whole object.
      if (buffer != null) {
        buffer.append(" (at path ").append(reader.path).append(')')
        throw JsonDataException(buffer.toString())
      }
    }
    // The !! cannot fail here, because a null payload has already caused the throw above.
    return QrScanScreenShown(payload!!)
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: QrScanScreenShown?) {
    if (value === null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("name").value("qr_scan_screen_shown")
    writer.name("payload")
    payloadAdapter.toJson(writer, value.payload)
    writer.endObject()
  }
}
