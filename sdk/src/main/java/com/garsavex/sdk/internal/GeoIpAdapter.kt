/*
 * Converts GeoIp to and from a JSON object with the string fields "country", "state" and "city".
 * Reading starts from a default-constructed GeoIp and tracks, for each field, whether the key
 * appeared at all. An absent key keeps the default, while a present key replaces it, even when it
 * holds null. Writing emits all three keys from the instance.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class GeoIpAdapter : NamedJsonAdapter<GeoIp>("KotshiJsonAdapter(GeoIp)") {
    private val options: JsonReader.Options = JsonReader.Options.of("country", "state", "city")
    override fun fromJson(reader: JsonReader): GeoIp? {
        return if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull()
        } else {
            reader.beginObject()
            // Base instance that holds the default property values.
            val base = GeoIp()
            return run {
                var country: String? = null
                var state: String? = null
                var city: String? = null

                // These flags separate "key missing" from "key present with null"; the nullable
                // values alone cannot tell the two apart.
                var countryIsSet = false
                var stateIsSet = false
                var cityIsSet = false
                while (reader.hasNext()) {
                    when (reader.selectName(options)) {
                        0 -> {
                            if (reader.peek() == JsonReader.Token.NULL) {
                                reader.skipValue()
                            } else {
                                country = reader.nextString()
                            }
                            // Set even when the value was null, so {"country": null} yields
                            // country = null rather than the default.
                            countryIsSet = true
                        }
                        1 -> {
                            if (reader.peek() == JsonReader.Token.NULL) {
                                reader.skipValue()
                            } else {
                                state = reader.nextString()
                            }
                            stateIsSet = true
                        }
                        2 -> {
                            if (reader.peek() == JsonReader.Token.NULL) {
                                reader.skipValue()
                            } else {
                                city = reader.nextString()
                            }
                            cityIsSet = true
                        }
                        -1 -> {
                            // Unknown name, skip it.
                            reader.skipName()
                            reader.skipValue()
                        }
                    }
                }
                reader.endObject()

                // Example: for {"city": "Oslo"} only cityIsSet is true, so the result keeps
                // base.country and base.state and sets city to "Oslo"; for {} the result equals
                // base.
                base.copy(
                    country = if (!countryIsSet) base.country else country,
                    state = if (!stateIsSet) base.state else state,
                    city = if (!cityIsSet) base.city else city
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: GeoIp?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.apply {
                beginObject()
                // Null fields are written as JSON null, so a default of null comes back as an
                // explicit null key when the writer serializes nulls.
                name("country")
                value(value.country)
                name("state")
                value(value.state)
                name("city")
                value(value.city)
                endObject()
            }
        }
    }
}
