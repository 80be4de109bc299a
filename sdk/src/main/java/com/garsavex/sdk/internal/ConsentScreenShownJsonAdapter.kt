/*
 * Converts the consent-screen-shown event to and from JSON, delegating the nested payload to an
 * adapter obtained from Moshi at construction and writing a fixed event name on output.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class ConsentScreenShownJsonAdapter(moshi: Moshi) : NamedJsonAdapter<ConsentScreenShownEvent>("KotshiJsonAdapter(ConsentScreenShown)") {
  private val payloadAdapter: JsonAdapter<ConsentScreenShownEvent.Payload> = moshi.adapter<ConsentScreenShownEvent.Payload>(ConsentScreenShownEvent.Payload::class.java)
  private val options = JsonReader.Options.of(
      "payload",
      "name"
  )

  override fun fromJson(reader: JsonReader): ConsentScreenShownEvent? {
    if (reader.peek() == JsonReader.Token.NULL) {
        return reader.nextNull<ConsentScreenShownEvent>()
    }

    var payload: ConsentScreenShownEvent.Payload? = null

    reader.beginObject()
    while (reader.hasNext()) {
        when (reader.selectName(this.options)) {
          0 -> payload = payloadAdapter.fromJson(reader)
          // The incoming name is read and dropped because the event type is fixed by this adapter;
          // a non-string value here makes nextString throw.
          1 -> {
            // Ignore 'name' property
            reader.nextString()
          }
          -1 -> {
            reader.skipName()
            reader.skipValue()
          }
        }
    }
    reader.endObject()

    var result: StringBuilder? = null
    // A payload left null, whether absent or decoded as null, is reported with the reader path, so
    // fromJson never returns an event without a payload.
    if (payload == null) result = result.appendNullableError("payload")
    if (result != null) throw JsonDataException("${result.append(" (at path ").append(reader.path).append(')')}")

    return ConsentScreenShownEvent(
      payload = payload!!
    )
  }

  override fun toJson(writer: JsonWriter, value: ConsentScreenShownEvent?) {
    if (value == null) {
      writer.nullValue()
      return
    }

    writer.beginObject()
      writer.name("name").value("consent_screen_shown")

      writer.name("payload")
      payloadAdapter.toJson(writer, value.payload)
    writer.endObject()
  }
}
