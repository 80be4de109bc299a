/*
 * Reads and writes the QrCodeUploadFailed event as a JSON object with a fixed name and a required
 * payload, which is handled by Moshi's Payload adapter.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.IOException

internal class QrCodeUploadFailedJsonAdapter(moshi: Moshi) : NamedJsonAdapter<QrCodeUploadFailed>("KotshiJsonAdapter(QrCodeUploadFailed)") {

  private val payloadAdapter: JsonAdapter<QrCodeUploadFailed.Payload> = moshi.adapter(QrCodeUploadFailed.Payload::class.java)

  private val options: JsonReader.Options = JsonReader.Options.of("payload", "name")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): QrCodeUploadFailed? = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else {
    var missingProperty: StringBuilder? = null
    var _tmp_payload: QrCodeUploadFailed.Payload? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> _tmp_payload = payloadAdapter.fromJson(reader)
        // The name is consumed and dropped without being checked, and toJson always writes a
        // constant name instead.
        1 -> reader.nextString()
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A payload that is absent or read as null counts as missing, and its name is added to the
    // error message.
    if (_tmp_payload == null) missingProperty = JsonErrors.appendNullableError(missingProperty, "payload")
    // Report any required fields which were not present in JSON
    if (missingProperty != null) {
      throw JsonDataException(missingProperty.append(" (at path ${reader.path})").toString())
    }
    // The non-null assertion holds because a missing payload has already caused the throw above.
    QrCodeUploadFailed(
        payload = _tmp_payload!!
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: QrCodeUploadFailed?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    // Every written event carries the same name, whatever name was present in the JSON that was
    // read.
    writer.name("name").value("qr_code_upload_failed")
    writer.name("payload")
    payloadAdapter.toJson(writer, value.payload)
    writer.endObject()
  }
}
