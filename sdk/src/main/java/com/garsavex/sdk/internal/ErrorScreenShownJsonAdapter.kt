/*
 * Converts the error-screen analytics event, whose only stored property is its payload. Reading
 * fills the payload through the AnalyticsPayload adapter and ignores the name. Writing always
 * emits the fixed event name before the payload.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class ErrorScreenShownJsonAdapter(moshi: Moshi) :
  NamedJsonAdapter<ErrorScreenShown>("KotshiJsonAdapter(ErrorScreenShown)") {

  private val payloadAdapter = moshi.adapter<AnalyticsPayload>(
      AnalyticsPayload::class.java)

  private val options = JsonReader.Options.of("payload", "name")

  override fun fromJson(reader: JsonReader): ErrorScreenShown? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull<ErrorScreenShown>()
    }
    var payload: AnalyticsPayload? = null
    // The flag, not the value, decides whether the default payload is replaced, because the
    // decoded payload may itself be null.
    var payloadSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          payload = payloadAdapter.fromJson(reader)
          payloadSet = true
        }
        // The name is read only to consume it; it is not kept, since toJson always writes the
        // fixed name.
        1 -> reader.nextString()
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Properties missing from the JSON keep the values of a default instance.
    val defaultValue = ErrorScreenShown()
    return defaultValue.copy(
        payload = if (payloadSet) payload else defaultValue.payload
    )
  }

  override fun toJson(writer: JsonWriter, value: ErrorScreenShown?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("name").value("error_screen_shown")
    writer.name("payload")
    payloadAdapter.toJson(writer, value.payload)
    writer.endObject()
  }
}
