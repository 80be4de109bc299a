/*
 * Reads and writes PoaUploadFailed.Payload as a JSON object with optional delay, type and reason
 * fields. The type field is delegated to the Moshi adapter for PoaUploadFailed.Type, obtained once
 * at construction.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class PoaUploadFailedPayloadAdapter (moshi : Moshi) : NamedJsonAdapter<PoaUploadFailed.Payload>("KotshiJsonAdapter(PoaUploadFailed.Payload)") {

  private val typeAdapter : JsonAdapter<PoaUploadFailed.Type> = moshi.adapter(PoaUploadFailed.Type::class.javaObjectType)

  private val names: JsonReader.Options = JsonReader.Options.of("delay", "type", "reason")

  override fun fromJson(reader: JsonReader): PoaUploadFailed.Payload? {
		if (reader.peek() === JsonReader.Token.NULL) return reader.nextNull()
		
      var delay_ : Long? = null
      var type_ : PoaUploadFailed.Type? = null
      var reason_ : String? = null
      reader.beginObject()
      while (reader.hasNext()) {
        when(reader.selectName(names)) {
          // nextLong also accepts a quoted number but throws on a fraction such as 1.5. A JSON
          // null leaves delay_ null.
          0 -> if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else delay_ = reader.nextLong()
          // Unlike delay and reason, a null token here goes to typeAdapter, so null handling is up
          // to that adapter.
          1 -> type_ = typeAdapter.fromJson(reader)
          2 -> if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else reason_ = reader.nextString()
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      return PoaUploadFailed.Payload(delay = delay_, type = type_, reason = reason_)
		
  }

  override fun toJson(writer: JsonWriter, value: PoaUploadFailed.Payload?) {
		if (value == null) {
			writer.nullValue()
		} else {
			writer.beginObject()
      // All three keys are emitted in the order delay, type, reason, even for null values, subject
      // to the writer's serializeNulls setting.
      writer.name("delay");
      writer.value(value.delay)
      writer.name("type");
      typeAdapter.toJson(writer, value.type)
      writer.name("reason");
      writer.value(value.reason)
			writer.endObject()
		}
  }
}
