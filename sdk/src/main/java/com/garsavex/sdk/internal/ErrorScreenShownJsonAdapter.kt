package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class ErrorScreenShownJsonAdapter(moshi: Moshi) :
  NamedJsonAdapter<ErrorScreenShown>("KotshiJsonAdapter(ErrorScreenShown)") {

  private val unsafePayloadAdapter = moshi.adapter<AnalyticsPayload>(
      AnalyticsPayload::class.java)

  private val options = JsonReader.Options.of("payload", "name")

  override fun fromJson(reader: JsonReader): ErrorScreenShown? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull<ErrorScreenShown>()
    }
    var unsafePayload_value: AnalyticsPayload? = null
    // Presence is tracked apart from the value, so only an absent payload falls back to the
    // default.
    var unsafePayload_isSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          unsafePayload_value = unsafePayloadAdapter.fromJson(reader)
          unsafePayload_isSet = true
        }
        // The "name" key maps to no property, so its value is not stored.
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
        payload = if (unsafePayload_isSet) unsafePayload_value else defaultValue.payload
    )
  }

  override fun toJson(writer: JsonWriter, value: ErrorScreenShown?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    // The constant "name" is written before the payload, and reading ignores it.
    writer.name("name").value("error_screen_shown")
    writer.name("payload")
    unsafePayloadAdapter.toJson(writer, value.payload)
    writer.endObject()
  }
}
