/*
 * Converts SdkMessage to and from a JSON object that holds a required payload and a name tag. The
 * payload goes both ways through a Moshi-supplied adapter for SdkMessage.Payload. The name is
 * written as a constant and discarded on read.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class SdkMessageJsonAdapter(moshi: Moshi) : NamedJsonAdapter<SdkMessage>("KotshiJsonAdapter(SdkMessage)") {
  private val payloadAdapter: JsonAdapter<SdkMessage.Payload> = moshi.adapter(SdkMessage.Payload::class.java)
  private val options: JsonReader.Options = JsonReader.Options.of("payload", "name")

  override fun fromJson(reader: JsonReader): SdkMessage? {
    if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()

    reader.beginObject()
    var payload: SdkMessage.Payload? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> payload = payloadAdapter.fromJson(reader)
        // The name string is consumed and dropped, so any name value is accepted.
        1 -> reader.nextString()
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    var builder: StringBuilder? = null
    // A missing payload key, or one that the payload adapter reads as null, ends in a
    // JsonDataException that includes the reader path.
    if (payload == null) {
      builder = builder.appendNullableError("payload")
    }
    if (builder != null) {
      builder.append(" (at path ").append(reader.path).append(')')
      throw JsonDataException(builder.toString())
    }
    return SdkMessage(payload!!)
  }

  override fun toJson(writer: JsonWriter, value: SdkMessage?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("name").value("sdk_message")
    writer.name("payload")
    payloadAdapter.toJson(writer, value.payload)
    writer.endObject()
  }


}
