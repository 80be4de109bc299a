/*
 * Reads and writes CountrySelected as a JSON object with a payload and a name. The payload goes
 * through a Moshi adapter for CountrySelected.Payload. The name is written only as a constant; on
 * reading its value is consumed and not checked.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class CountrySelectedJsonAdapter(
  moshi: Moshi
) : NamedJsonAdapter<CountrySelected>("KotshiJsonAdapter(CountrySelected)") {
  private val payloadAdapter: JsonAdapter<CountrySelected.Payload> =
      moshi.adapter(CountrySelected.Payload::class.javaObjectType)

  private val options: JsonReader.Options = JsonReader.Options.of("payload", "name")

  public override fun fromJson(reader: JsonReader): CountrySelected? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull<CountrySelected>()
    }

    reader.beginObject()

    var error: StringBuilder? = null

    var oField0_payload: CountrySelected.Payload? = null

    while(reader.hasNext()) {
      when (reader.selectName(options)) {
        // Should the payload appear twice, the later value wins.
        0 -> oField0_payload = payloadAdapter.fromJson(reader)

        1 -> reader.nextString()

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }


    reader.endObject()

    // An absent payload and one given as JSON null both end up here, and reading then throws with
    // the reader's path appended.
    if (oField0_payload == null) {
      error = error.appendNullableError("payload")
    }

    if (error != null) {
      throw JsonDataException(error.append(" (at path ").append(reader.path).append(')').toString())
    }

    val result = CountrySelected(oField0_payload!!)

    return result
  }

  public override fun toJson(writer: JsonWriter, value: CountrySelected?) {
    if (value == null) {
      writer.nullValue()
      return
    }

    writer.beginObject()

    writer.name("name").value("country_selected")
    writer.name("payload")
    payloadAdapter.toJson(writer, value.payload)
    writer.endObject()
  }
}
