/*
 * Handles JSON for PortraitUploadFailed, an object with a fixed "name" string and a nested
 * "payload". fromJson loops over the keys, hands "payload" to the Moshi payload adapter and
 * ignores everything else. It then throws if no payload arrived. toJson emits
 * "portrait_upload_failed" as the name, followed by the payload.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import com.garsavex.sdk.internal.PortraitUploadFailed.Payload

internal class PortraitUploadFailedJsonAdapter(moshi: Moshi) : NamedJsonAdapter<PortraitUploadFailed>("KotshiJsonAdapter(PortraitUploadFailed)") {

  private val payloadAdapter: JsonAdapter<PortraitUploadFailed.Payload> = moshi.adapter(PortraitUploadFailed.Payload::class.javaObjectType)

  /**
   * The index order here, "payload" at 0 and "name" at 1, must match the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("payload", "name")

  override fun fromJson(reader: JsonReader): PortraitUploadFailed? {
    if (reader.peek() === JsonReader.Token.NULL) {
      return reader.nextNull<PortraitUploadFailed>()
    }

    reader.beginObject()

    var payload: PortraitUploadFailed.Payload? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          payload = payloadAdapter.fromJson(reader)
        }
        1 -> {
          // 'name' has a single possible value, so its value is discarded.
          reader.nextString()
        }
      }
    }

    reader.endObject()

    var builder : StringBuilder? = null
    if (payload == null) {
      builder = builder.appendNullableError("payload")
    }
    if (builder != null) {
      throw JsonDataException(builder.append(" (at path ").append(reader.getPath()).append(')').toString())
    }

    // The !! relies on the check above having thrown whenever payload is null.
    return PortraitUploadFailed(
            payload = payload!!
    )
  }

  override fun toJson(writer: JsonWriter, value: PortraitUploadFailed?) {
    if (value == null) {
      writer.nullValue()
      return
    }

    writer.beginObject()

    writer.name("name").value("portrait_upload_failed")

    writer.name("payload")
    payloadAdapter.toJson(writer, value.payload)

    writer.endObject()
  }

}
