package com.garsavex.sdk.internal
import com.squareup.moshi.*

// This class is generated. Do not edit.
internal class ConsentScreenApprovePressedJsonAdapter(
  moshi: Moshi,
) : NamedJsonAdapter<ConsentScreenApprovePressed>("KotshiJsonAdapter(ConsentScreenApprovePressed)") {
  private val payloadAdapter: JsonAdapter<ConsentScreenApprovePressed.Payload> = moshi.adapter(ConsentScreenApprovePressed.Payload::class.javaObjectType)

  private val options: JsonReader.Options = JsonReader.Options.of("payload", "name")

  override fun fromJson(reader: JsonReader): ConsentScreenApprovePressed? {
    if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull<ConsentScreenApprovePressed?>()

    reader.beginObject()
    var error: StringBuilder? = null
    var _payload: ConsentScreenApprovePressed.Payload? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> _payload = payloadAdapter.fromJson(reader)
        1 -> reader.nextString()
      }
    }
    reader.endObject()
    if (_payload == null) error = error.appendNullableError("payload")
    if (error != null) throw JsonDataException(error.append(" (at path ").append(reader.path).append(')').toString())

    return ConsentScreenApprovePressed(
      payload = _payload!!
    )
  }

  override fun toJson(writer: JsonWriter, value_: ConsentScreenApprovePressed?) {
    if (value_ == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("name").value("consent_screen_approve_pressed")
    writer.name("payload")
    payloadAdapter.toJson(writer, value_.payload)
    writer.endObject()
  }
}
