package com.garsavex.sdk.internal

import java.io.IOException

internal class QrCodeUploadFailedJsonAdapter(moshi: Moshi) : JsonAdapterBase<ErrorEvents>("KotshiJsonAdapter(QrCodeUploadFailed)") {

  private val payloadAdapter: JsonAdapter<ErrorEvents.QrCodeUploadFailedPayload> = moshi.adapter(ErrorEvents.QrCodeUploadFailedPayload::class.java)

  /**
   * name is accepted but its value is discarded; only payload feeds the event.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("payload", "name")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): ErrorEvents? = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else {
    var missingProperty: StringBuilder? = null
    var _tmp_payload: ErrorEvents.QrCodeUploadFailedPayload? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> _tmp_payload = payloadAdapter.fromJson(reader)
        // The value must still be consumed so the reader stays positioned on the next name.
        1 -> reader.nextString()
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing or null payload is reported with the reader path and thrown, so the !! below
    // cannot fail.
    if (_tmp_payload == null) missingProperty = JsonUtil.appendNullableError(missingProperty, "payload")
    // Report any required fields which were not present in JSON
    if (missingProperty != null) {
      throw SdkRuntimeException(missingProperty.append(" (at path ${reader.path})").toString())
    }
    ErrorEvents(
        payload = _tmp_payload!!
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: ErrorEvents?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    // name is always written as this fixed string, whatever was read.
    writer.name("name").value("qr_code_upload_failed")
    writer.name("payload")
    payloadAdapter.toJson(writer, value.payload)
    writer.endObject()
  }
}
