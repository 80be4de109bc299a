/*
 * Maps NfcScanFailed.Payload to and from a JSON object with a single optional "error" string,
 * skipping unknown keys on read.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class NfcScanFailedPayloadAdapter : NamedJsonAdapter<NfcScanFailed.Payload>("KotshiJsonAdapter(NfcScanFailed.Payload)") {

  private val options: JsonReader.Options = JsonReader.Options.of("error")

  override fun fromJson(reader: JsonReader): NfcScanFailed.Payload? {
		if (reader.peek() === JsonReader.Token.NULL) return reader.nextNull()
		
      var error_ : String? = null
      reader.beginObject()
      while (reader.hasNext()) {
        when(reader.selectName(options)) {
          // A JSON null for error is consumed and leaves error_ null, the same result as an absent
          // key.
          0 -> if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else error_ = reader.nextString()
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      return NfcScanFailed.Payload(error = error_)
		
  }

  override fun toJson(writer: JsonWriter, value: NfcScanFailed.Payload?) {
		if (value == null) {
			writer.nullValue()
		} else {
			writer.beginObject()
      writer.name("error");
      // A null error is passed on as null, and the writer's serializeNulls setting decides whether
      // the "error" key is kept.
      writer.value(value.error)
			writer.endObject()
		}
  }
}
