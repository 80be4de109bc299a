/*
 * Converts ConsentScreenShownEvent.Payload to and from a JSON object with the keys feature,
 * geoip_country and geoip_state. fromJson reads the object in one pass, matching each key against
 * a precomputed option table and keeping string values. Absent keys and JSON nulls both leave a
 * field null. toJson writes all three keys in a fixed order.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.IOException

internal class ConsentScreenShownPayloadJsonAdapter : NamedJsonAdapter<ConsentScreenShownEvent.Payload>("KotshiJsonAdapter(ConsentScreenShown.Payload)") {
  /**
   * Index order is the decoding contract: 0 fills feature, 1 fills geoipCountry and 2 fills
   * geoipState. Reordering these names without reordering the when branches would swap fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("feature", "geoip_country", "geoip_state")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): ConsentScreenShownEvent.Payload? {
    return if ((reader.peek() == JsonReader.Token.NULL)) {
      reader.nextNull()
    } else {
      reader.beginObject()
      var feature: String? = null
      var geoipCountry: String? = null
      var geoipState: String? = null
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          // An explicit JSON null is consumed and leaves the field null, the same as an absent
          // key.
          0 -> if ((reader.peek() == JsonReader.Token.NULL)) {
            reader.skipValue()
          } else {
            feature = reader.nextString()
          }
          1 -> if ((reader.peek() == JsonReader.Token.NULL)) {
            reader.skipValue()
          } else {
            geoipCountry = reader.nextString()
          }
          2 -> if ((reader.peek() == JsonReader.Token.NULL)) {
            reader.skipValue()
          } else {
            geoipState = reader.nextString()
          }
          -1 -> {
            // selectName returns -1 for an unknown key. Both the name and its value must be
            // consumed so the reader is positioned at the next key.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      ConsentScreenShownEvent.Payload(
          feature = feature,
          geoipCountry = geoipCountry,
          geoipState = geoipState)
    }
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: ConsentScreenShownEvent.Payload?) {
    if (value == null) {
      writer.nullValue()
    } else {
      writer.beginObject()
      writer.name("feature")
      // A null field goes through writer.value(null). Moshi then writes null or drops the pair,
      // depending on the writer's serializeNulls setting.
      writer.value(value.feature)
      writer.name("geoip_country")
      writer.value(value.geoipCountry)
      writer.name("geoip_state")
      writer.value(value.geoipState)
      writer.endObject()
    }
  }
}
