/*
 * Reads and writes the nfc_auth event, with the same structure as the other named-event adapters.
 * Decoding of the "payload" field is handed to Moshi's NfcAuth.Payload adapter. "name" is read but
 * never checked, and a missing or null payload is a JsonDataException. Encoding writes the name
 * "nfc_auth" and then the payload.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class NfcAuthAdapter(moshi: Moshi) : NamedJsonAdapter<NfcAuth>("KotshiJsonAdapter(NfcAuth)") {
  private val payloadAdapter: JsonAdapter<NfcAuth.Payload> = moshi.adapter<NfcAuth.Payload>(NfcAuth.Payload::class.java)
  private val options: JsonReader.Options = JsonReader.Options.of("payload", "name")

  override fun fromJson(reader: JsonReader): NfcAuth? {
    if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
    var payload: NfcAuth.Payload? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys are matched against the option table. Index 0 is "payload", 1 is "name", and -1 is
      // any other key.
      when (reader.selectName(options)) {
        0 -> {
          payload = payloadAdapter.fromJson(reader)
        }
        1 -> {
          // The event name is fixed; it is read as a string and ignored
          reader.nextString()
        }
        -1 -> {
          // skipName drops the unmatched key, and skipValue then drops its value, including any
          // nested object or array.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    var result: StringBuilder? = null
    // This is true both when "payload" never appeared and when its value decoded to null. Either
    // case fails below.
    if (payload == null) {
      result = result.appendNullableError("payload")
    }
    if (result != null) {
      throw JsonDataException(result.append(" (at path ").append(reader.getPath()).append(")").toString())
    }
    @Suppress("UNCHECKED_CAST")
    return NfcAuth(
        payload!!)
  }

  override fun toJson(writer: JsonWriter, value: NfcAuth?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("name").value("nfc_auth")
    writer.name("payload")
    payloadAdapter.toJson(writer, value.payload)
    writer.endObject()
  }
}
