/*
 * Converts DocumentBackScreenShownEvent to and from a JSON object with a constant "name" string
 * and a nested "payload" object, which an adapter from Moshi handles. fromJson accepts the keys in
 * any order, skips unknown keys and fails unless a payload was read. toJson writes name first,
 * then payload.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import com.garsavex.sdk.internal.DocumentBackScreenShownEvent.Payload

internal class DocumentBackScreenShownJsonAdapter(moshi: Moshi) : NamedJsonAdapter<DocumentBackScreenShownEvent>("KotshiJsonAdapter(DocumentBackScreenShown)") {

  private val payloadAdapter: JsonAdapter<DocumentBackScreenShownEvent.Payload> = moshi.adapter(DocumentBackScreenShownEvent.Payload::class.javaObjectType)

  /**
   * selectName returns the index in this list: 0 for "payload", 1 for "name" and -1 for any other
   * key, so reordering it means reordering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("payload", "name")

  override fun fromJson(reader: JsonReader): DocumentBackScreenShownEvent? {
    if (reader.peek() === JsonReader.Token.NULL) {
      return reader.nextNull<DocumentBackScreenShownEvent>()
    }

    reader.beginObject()

    var payload: DocumentBackScreenShownEvent.Payload? = null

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
    // A missing "payload" key leaves payload null and reaches this error path, as does a payload
    // adapter result of null.
    if (payload == null) {
      builder = builder.appendNullableError("payload")
    }
    if (builder != null) {
      throw JsonDataException(builder.append(" (at path ").append(reader.getPath()).append(')').toString())
    }

    return DocumentBackScreenShownEvent(
            payload = payload!!
    )
  }

  override fun toJson(writer: JsonWriter, value: DocumentBackScreenShownEvent?) {
    if (value == null) {
      writer.nullValue()
      return
    }

    writer.beginObject()

    writer.name("name").value("document_back_screen_shown")

    writer.name("payload")
    payloadAdapter.toJson(writer, value.payload)

    writer.endObject()
  }

}
