/*
 * Reads and writes PageCountrySelectScreenShown.Payload as a JSON object with "geoip_country" and
 * "preselected". geoip_country is optional and may be null, but preselected must arrive as a
 * non-null boolean. fromJson scans keys through the options table and skips unknown ones. After
 * the object ends, it throws a JsonDataException naming preselected if that field never got a
 * value.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.IOException

/**
 * JsonAdapter for [PageCountrySelectScreenShown.Payload].
 */
internal class CountrySelectScreenShownPayloadAdapter : NamedJsonAdapter<PageCountrySelectScreenShown.Payload>("KotshiJsonAdapter(CountrySelectScreenShown.Payload)") {
  private val options: JsonReader.Options = JsonReader.Options.of("geoip_country", "preselected")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): PageCountrySelectScreenShown.Payload? {
    if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull<PageCountrySelectScreenShown.Payload>()

    var geoipCountry: String? = null
    var preselected: Boolean = false
    // This is set to true once a non-null preselected is read, so true means present, and false at
    // the end triggers the error.
    var missingPreselected: Boolean = false

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Null and absent both leave geoipCountry null, so
          // {"geoip_country":null,"preselected":true} gives a payload with a null country.
          if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else {
            geoipCountry = reader.nextString()
          }
        }
        1 -> {
          // A null here is skipped and the flag stays false, so {"preselected":null} fails just
          // like a missing key.
          if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else {
            preselected = reader.nextBoolean()
            missingPreselected = true
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    var missing: StringBuilder? = null
    if (!missingPreselected) {
      missing = JsonErrors.appendNullableError(missing, "preselected")
    }
    if (missing != null) {
      throw JsonDataException(missing.append(" (at path ").append(reader.path).append(')').toString())
    }

    return PageCountrySelectScreenShown.Payload(
      geoipCountry = geoipCountry,
      preselected = preselected
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: PageCountrySelectScreenShown.Payload?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("geoip_country")
    writer.value(value.geoipCountry)
    writer.name("preselected")
    writer.value(value.preselected)
    writer.endObject()
  }
}
