/*
 * Maps the EmptyResponse singleton to and from JSON. Reading accepts null or any object and
 * discards its contents, and writing always emits an empty object.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class EmptyResponseJsonAdapter : NamedJsonAdapter<EmptyResponse>("KotshiJsonAdapter(EmptyResponse)") {
  // Any other token, such as a string, number or array, throws JsonDataException with the reader
  // path.
  override fun fromJson(reader: JsonReader): EmptyResponse? = when (reader.peek()) {
    JsonReader.Token.NULL -> reader.nextNull()
    JsonReader.Token.BEGIN_OBJECT -> { reader.skipValue(); EmptyResponse }
    else -> throw JsonDataException("Expected BEGIN_OBJECT but was " + reader.peek() + " at path " + reader.path)
  }

  override fun toJson(writer: JsonWriter, value: EmptyResponse?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.endObject()
  }


}
