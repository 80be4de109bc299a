/*
 * Converts the intro-screen analytics event, whose payload is required. fromJson decodes the
 * payload through the nested adapter and consumes and drops the name. It throws JsonDataException
 * with the reader path when no payload results. toJson writes the fixed event name followed by the
 * payload.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class IntroScreenShownJsonAdapter(moshi: Moshi) :
  NamedJsonAdapter<IntroScreenShown>("KotshiJsonAdapter(IntroScreenShown)") {

  private val introPayloadAdapter = moshi.adapter<IntroScreenShown.Payload>(
      IntroScreenShown.Payload::class.java)

  private val options = JsonReader.Options.of("payload", "name")

  override fun fromJson(reader: JsonReader): IntroScreenShown? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull<IntroScreenShown>()
    }
    reader.beginObject()
    var payload: IntroScreenShown.Payload? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> payload = introPayloadAdapter.fromJson(reader)
        1 -> reader.nextString()
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    var exception: StringBuilder? = null
    // Null here means the key was absent or the nested adapter returned null. Both cases are
    // rejected, so the !! below cannot fail.
    if (payload == null) {
      exception = JsonErrors.appendNullableError(exception, "payload")
    }
    if (exception != null) {
      throw JsonDataException(exception.append(" (at path ").append(reader.path).append(')').toString())
    }
    return IntroScreenShown(
        payload = payload!!
    )
  }

  override fun toJson(writer: JsonWriter, value: IntroScreenShown?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("name").value("intro_screen_shown")
    writer.name("payload")
    introPayloadAdapter.toJson(writer, value.payload)
    writer.endObject()
  }
}
