/*
 * Converts PageCountrySelectScreenShown to and from a JSON object that holds a fixed "name" tag
 * and a "payload" object. Reading walks the object's keys and hands "payload" to an adapter
 * obtained from Moshi. It consumes and discards "name", skips unknown keys, and throws
 * JsonDataException when no payload was produced. Writing always emits the tag
 * "country_select_screen_shown" before the payload.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class CountrySelectScreenShownAdapter(
    moshi: Moshi
) : NamedJsonAdapter<PageCountrySelectScreenShown>("KotshiJsonAdapter(CountrySelectScreenShown)") {

    private val payloadAdapter: JsonAdapter<PageCountrySelectScreenShown.Payload> = moshi.adapter<PageCountrySelectScreenShown.Payload>(PageCountrySelectScreenShown.Payload::class.java)

    // Key order here fixes the indices selectName returns: 0 for "payload", 1 for "name", and -1
    // for any other key.
    private val options: JsonReader.Options = JsonReader.Options.of("payload", "name")
    override fun fromJson(reader: JsonReader): PageCountrySelectScreenShown? {
        return if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull()
        } else {
            // Stays null while no field is missing; a non-null builder is the signal to throw once
            // the object has been read.
            var builder: StringBuilder? = null
            reader.beginObject()
            return run {
                var payload: PageCountrySelectScreenShown.Payload? = null
                while (reader.hasNext()) {
                    when (reader.selectName(options)) {
                        0 -> payload = payloadAdapter.fromJson(reader)
                        // The tag's value is consumed only to move the reader forward; it is never
                        // compared with the value toJson writes.
                        1 -> reader.nextString()
                        -1 -> {
                            // Unknown name, skip it.
                            reader.skipName()
                            reader.skipValue()
                        }
                    }
                }
                reader.endObject()

                // Payload is required: if no "payload" key produced a value, the builder returned
                // by appendNullableError starts the exception message used below.
                if (payload === null) builder = builder.appendNullableError("payload")
                if (builder != null) {
                    val exceptionMessage = (builder as StringBuilder).apply {
                        append(" (at path ").append(reader.path).append(')')
                    }.toString()
                    throw JsonDataException(exceptionMessage)
                }

                // Payload is non-null here because the null case threw above, so the !! cannot
                // fail.
                return PageCountrySelectScreenShown(
                    payload = payload!!
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: PageCountrySelectScreenShown?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.apply {
                beginObject()
                name("name").value("country_select_screen_shown")
                name("payload")
                payloadAdapter.toJson(writer, value.payload)
                endObject()
            }
        }
    }
}
