/*
 * Converts the consent screen cancel payload between JSON and its object form using Moshi's
 * streaming reader and writer. fromJson walks the object once, matching keys by their position in
 * options, and skips unknown keys together with their values. toJson writes a non-null payload's
 * three keys in a fixed order.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class ConsentCancelPayloadAdapter() : NamedJsonAdapter<ConsentScreenCancelPressed.Payload>("KotshiJsonAdapter(ConsentScreenCancelPressed.Payload)") {
    /**
     * The index returned by selectName follows this order: 0 feature, 1 geoip_country, 2
     * geoip_state.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("feature", "geoip_country", "geoip_state")

    override fun fromJson(reader: JsonReader):
            ConsentScreenCancelPressed.Payload? {
      // A JSON null for the whole payload returns null without entering the object.
      if(reader.peek() == JsonReader.Token.NULL) { return reader.nextNull() as
              ConsentScreenCancelPressed.Payload? }
      var feature: String? = null
      var geoipCountry: String? = null
      var geoipState: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
        // If a key repeats, a later non-null value overwrites the earlier one.
        when(reader.selectName(this@ConsentCancelPayloadAdapter.options)) {
          0 -> {
            // Null values are skipped and the field stays null.
            if(reader.peek() == JsonReader.Token.NULL) { reader.skipValue(); continue }
            // nextString also accepts a JSON number as its text, but a boolean, array or object
            // throws.
            feature = reader.nextString()
          }
          1 -> {
            if(reader.peek() == JsonReader.Token.NULL) { reader.skipValue(); continue }
            geoipCountry = reader.nextString()
          }
          2 -> {
            if(reader.peek() == JsonReader.Token.NULL) { reader.skipValue(); continue }
            geoipState = reader.nextString()
          }
          -1 -> { reader.skipName(); reader.skipValue() }
        }
      }
      reader.endObject()
      // All three fields are optional, so missing or null keys never raise an error here.
      return ConsentScreenCancelPressed.Payload(feature, geoipCountry, geoipState)
    }

    override fun toJson(writer: JsonWriter,
                        value: ConsentScreenCancelPressed.Payload?) {
      // A null payload writes a JSON null instead of an empty object.
      if(value == null) { writer.nullValue(); return }
      writer.beginObject()
      writer.name("feature").value(value.feature)
      writer.name("geoip_country").value(value.geoipCountry)
      writer.name("geoip_state").value(value.geoipState)
      writer.endObject()
    }
}
