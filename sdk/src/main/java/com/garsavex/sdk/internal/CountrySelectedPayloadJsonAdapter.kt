/*
 * Converts CountrySelected.Payload to and from a JSON object with the keys geoip_country, country,
 * preselected_value and preselected. Reading matches each key against a prebuilt option list and
 * fills one local per field, so keys may come in any order. Writing emits all four names in a
 * fixed order and hands null fields to the writer, whose null setting decides what appears.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import com.squareup.moshi.JsonReader.Token as JsonToken

internal class CountrySelectedPayloadJsonAdapter : NamedJsonAdapter<CountrySelected.Payload>("KotshiJsonAdapter(CountrySelected.Payload)") {
    /**
     * Index order here is what the when branches in fromJson expect, from 0 for geoip_country to 3
     * for preselected, so adding or reordering keys means renumbering those branches.
     */
    private val options = JsonReader.Options.of("geoip_country", "country", "preselected_value", "preselected")

    override fun fromJson(reader: JsonReader): CountrySelected.Payload? {
        if (reader.peek() === JsonReader.Token.NULL) return reader.nextNull<CountrySelected.Payload>()

        reader.beginObject()
        var geoipCountry: String? = null
        var country: String? = null
        var preselectedValue: String? = null
        var preselected: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is consumed and leaves the field null, the same as an
                    // absent key; for example {"country": null} yields country == null.
                    if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else geoipCountry = reader.nextString()
                }
                1 -> {
                    if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else country = reader.nextString()
                }
                2 -> {
                    if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else preselectedValue = reader.nextString()
                }
                3 -> {
                    // nextBoolean throws JsonDataException if the value is not true or false, for
                    // example the string "true".
                    if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else preselected = reader.nextBoolean()
                }
                -1 -> {
                    // An unknown key is consumed, name and then value, so the reader stays aligned
                    // on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No key is required: any key that is missing becomes null in the payload.
        return CountrySelected.Payload(geoipCountry, country, preselectedValue, preselected)
    }

    override fun toJson(writer: JsonWriter, value: CountrySelected.Payload?) {
        if (value == null) {
            writer.nullValue()
            return
        }

        writer.run {
            beginObject()
            name("geoip_country")
                .value(value.geoipCountry)
            name("country")
                .value(value.country)
            name("preselected_value")
                .value(value.preselectedValue)
            name("preselected")
                .value(value.preselected)
            endObject()
        }
    }
}
