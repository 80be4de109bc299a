/*
 * Converts the CountrySelectDropdownEvent singleton to and from JSON. Reading accepts null or any
 * object and returns the single instance. Writing emits an object whose only field is a fixed
 * name.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class CountrySelectDropdownAdapter : NamedJsonAdapter<CountrySelectDropdownEvent>("KotshiJsonAdapter(CountrySelectDropdown)") {
    override fun fromJson(reader: JsonReader): CountrySelectDropdownEvent? {
        when (reader.peek()) {
            JsonReader.Token.NULL -> return reader.nextNull()
            JsonReader.Token.BEGIN_OBJECT -> {
                // Skipping the whole object consumes any fields it holds, so their content never
                // affects the result.
                reader.skipValue()
                return CountrySelectDropdownEvent
            }
            else -> throw JsonDataException("Expected BEGIN_OBJECT but was ${reader.peek()} at path ${reader.path}")
        }
    }

    override fun toJson(writer: JsonWriter, value: CountrySelectDropdownEvent?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.beginObject()
            writer.name("name").value("country_select_dropdown")
            writer.endObject()
        }
    }
}
