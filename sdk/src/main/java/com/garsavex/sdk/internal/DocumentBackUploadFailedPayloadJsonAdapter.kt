/*
 * Converts DocumentBackUploadFailed.Payload to and from a JSON object with the keys delay, type
 * and reason. Parsing accepts the keys in any order. Absent or null fields stay null, and unknown
 * keys are ignored. The type field is passed to a Moshi-supplied UploadMode adapter for both
 * reading and writing.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class DocumentBackUploadFailedPayloadJsonAdapter(moshi: Moshi) : NamedJsonAdapter<DocumentBackUploadFailed.Payload>("KotshiJsonAdapter(DocumentBackUploadFailed.Payload)") {
  private val typeAdapter: JsonAdapter<DocumentBackUploadFailed.UploadMode> = moshi.adapter(DocumentBackUploadFailed.UploadMode::class.java)
  // The index order here is what the when branches match: 0 is delay, 1 is type and 2 is reason.
  private val options: JsonReader.Options = JsonReader.Options.of("delay", "type", "reason")

  override fun fromJson(reader: JsonReader): DocumentBackUploadFailed.Payload? {
    if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()

    reader.beginObject()
    var delay_: Long? = null
    var type: DocumentBackUploadFailed.UploadMode? = null
    var reason: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null is consumed here, so delay_ stays null instead of nextLong failing on
          // the null token.
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            delay_ = reader.nextLong()
          }
        }
        1 -> type = typeAdapter.fromJson(reader)
        2 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            reason = reader.nextString()
          }
        }
        -1 -> {
          // An unrecognised key is skipped along with its whole value, however deeply nested.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DocumentBackUploadFailed.Payload(delay_, type, reason)
  }

  override fun toJson(writer: JsonWriter, value: DocumentBackUploadFailed.Payload?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("delay")
    writer.value(value.delay)
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.name("reason")
    writer.value(value.reason)
    writer.endObject()
  }


}
