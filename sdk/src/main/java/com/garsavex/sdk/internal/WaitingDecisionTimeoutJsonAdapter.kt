/*
 * Treats WaitingDecisionTimeout as a singleton marker. Any JSON object reads as it, and it writes
 * as an object with a fixed name field.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

/**
 * A [JsonAdapter] for [WaitingDecisionTimeout].
 */
internal class WaitingDecisionTimeoutJsonAdapter : NamedJsonAdapter<WaitingDecisionTimeout>("KotshiJsonAdapter(WaitingDecisionTimeout)"){


  override fun fromJson(reader: JsonReader): WaitingDecisionTimeout? {
    return when(reader.peek()) {
      JsonReader.Token.NULL -> reader.nextNull()
      JsonReader.Token.BEGIN_OBJECT -> {
        // The object's contents are skipped unread, so its fields are never checked.
        reader.skipValue()
        WaitingDecisionTimeout
      }
      else -> throw JsonDataException("Expected BEGIN_OBJECT but was ${reader.peek()} at path ${reader.path}")
    }
  }

  override fun toJson(writer: JsonWriter, value: WaitingDecisionTimeout?) {
    if (value != null) {
      writer.beginObject()
      writer.name("name").value("waiting_decision_timeout")
      writer.endObject()
    } else writer.nullValue()
  }

}
