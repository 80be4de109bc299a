/*
 * Converts ClientStartedEvent to and from a JSON object holding a payload and a name. Reading
 * passes the payload to the Moshi adapter for its Payload type and skips unknown keys. It fails if
 * the payload is missing or null. Writing emits the fixed name, then the payload.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class ClientStartedJsonAdapter(
  moshi: Moshi
) : NamedJsonAdapter<ClientStartedEvent>("KotshiJsonAdapter(ClientStarted)") {
  private val clientStartedAdapter: JsonAdapter<ClientStartedEvent.Payload> =
      moshi.adapter(ClientStartedEvent.Payload::class.javaObjectType)

  // Key order sets the indexes selectName returns: 0 for payload, 1 for name, -1 for any other
  // key.
  private val options: JsonReader.Options = JsonReader.Options.of("payload", "name")

  public override fun fromJson(reader: JsonReader): ClientStartedEvent? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull<ClientStartedEvent>()
    }

    reader.beginObject()

    var error: StringBuilder? = null

    var oField0_payload: ClientStartedEvent.Payload? = null

    while(reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> oField0_payload = clientStartedAdapter.fromJson(reader)

        // The name is consumed and dropped, never compared with the expected value.
        1 -> reader.nextString()

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }


    reader.endObject()

    if (oField0_payload == null) {
      error = error.appendNullableError("payload")
    }

    if (error != null) {
      throw JsonDataException(error.append(" (at path ").append(reader.path).append(')').toString())
    }

    val result = ClientStartedEvent(oField0_payload!!)

    return result
  }

  public override fun toJson(writer: JsonWriter, value: ClientStartedEvent?) {
    if (value == null) {
      writer.nullValue()
      return
    }

    writer.beginObject()

    writer.name("name").value("client_started")
    writer.name("payload")
    clientStartedAdapter.toJson(writer, value.payload)
    writer.endObject()
  }
}
