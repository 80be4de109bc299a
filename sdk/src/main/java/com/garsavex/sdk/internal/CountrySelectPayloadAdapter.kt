/*
 * Converts a country payload between JSON and CountryPayload, with both geoip_country and country
 * optional. Missing keys, JSON nulls and unknown keys never cause an error; each one only leaves
 * the matching field null. For example, {"geoip_country":"FR","country":null,"extra":1} becomes
 * geoipCountry "FR" and country null.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class CountrySelectPayloadAdapter : NamedJsonAdapter<CountrySelectDropdownItemChosenEvent.CountryPayload>("KotshiJsonAdapter(CountrySelectDropdownItemChosen.Payload)") {
    private val nameOptions: JsonReader.Options = JsonReader.Options.of("geoip_country", "country")
    override fun fromJson(reader: JsonReader): com.garsavex.sdk.internal.CountrySelectDropdownItemChosenEvent.CountryPayload? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        reader.beginObject()
        var value_geoipCountry: String? = null
        var value_country: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(nameOptions)) {
                0 -> {
                    // A null token is skipped instead of read, because Moshi's nextString does not
                    // accept a null.
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        value_geoipCountry = reader.nextString()
                    }
                }
                1 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        value_country = reader.nextString()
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
        var result: com.garsavex.sdk.internal.CountrySelectDropdownItemChosenEvent.CountryPayload? = null
        val tmpValue_geoipCountry: String? = value_geoipCountry
        val tmpValue_country: String? = value_country
        // The constructor runs even when both values are null, so an empty object gives a payload
        // with two null fields.
        result = com.garsavex.sdk.internal.CountrySelectDropdownItemChosenEvent.CountryPayload(geoipCountry = tmpValue_geoipCountry, country = tmpValue_country)
        return result
    }

    override fun toJson(writer: JsonWriter, value: com.garsavex.sdk.internal.CountrySelectDropdownItemChosenEvent.CountryPayload?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        // Both keys are written for every payload. For a null field, whether the key and the null
        // appear in the output depends on the writer's serializeNulls setting.
        writer.name("geoip_country")
        writer.value(value.geoipCountry)
        writer.name("country")
        writer.value(value.country)
        writer.endObject()

    }
}
