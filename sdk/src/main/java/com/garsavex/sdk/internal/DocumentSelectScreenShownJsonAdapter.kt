/*
 * Maps DocumentSelectScreenShownEvent to and from a JSON object that carries a fixed "name" string
 * and a "payload" object. Reading takes the keys in whatever order they arrive and discards
 * unknown keys and the name's value. It rejects an object without a payload. Writing emits name,
 * then payload, through the payload adapter resolved once from Moshi.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import com.garsavex.sdk.internal.DocumentSelectScreenShownEvent.Payload

internal class DocumentSelectScreenShownJsonAdapter(moshi: Moshi) : NamedJsonAdapter<DocumentSelectScreenShownEvent>("KotshiJsonAdapter(DocumentSelectScreenShown)") {

  private val payloadAdapter: JsonAdapter<DocumentSelectScreenShownEvent.Payload> = moshi.adapter(DocumentSelectScreenShownEvent.Payload::class.javaObjectType)

  private val options: JsonReader.Options = JsonReader.Options.of("payload", "name")

  override fun fromJson(reader: JsonReader): DocumentSelectScreenShownEvent? {
    if (reader.peek() === JsonReader.Token.NULL) {
      return reader.nextNull<DocumentSelectScreenShownEvent>()
    }

    reader.beginObject()

    var payload: DocumentSelectScreenShownEvent.Payload? = null

    // If "payload" appears more than once, each occurrence is parsed and the last one wins.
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

    return DocumentSelectScreenShownEvent(
            payload = payload!!
    )
  }

  override fun toJson(writer: JsonWriter, value: DocumentSelectScreenShownEvent?) {
    if (value == null) {
      writer.nullValue()
      return
    }

    writer.beginObject()

    // fromJson never compares the incoming name with this literal, so an object carrying any name
    // string decodes as this event.
    writer.name("name").value("document_select_screen_shown")

    writer.name("payload")
    payloadAdapter.toJson(writer, value.payload)

    writer.endObject()
  }

}
