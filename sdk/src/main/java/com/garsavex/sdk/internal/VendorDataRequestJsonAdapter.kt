/*
 * Converts VendorDataRequest to and from a JSON object with one key, vendorData. The value is read
 * straight from the reader with no field adapter, and reading fails when it is missing or null.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class VendorDataRequestJsonAdapter : NamedJsonAdapter<VendorDataRequest>("KotshiJsonAdapter(VendorDataRequest)") {

    private val options: JsonReader.Options = JsonReader.Options.of("vendorData")

    override fun fromJson(reader: JsonReader): VendorDataRequest? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        var vendorData: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // nextString also accepts a number token and returns its text, so {"vendorData":
                // 42} yields "42". A JSON null leaves the value null.
                0 -> vendorData = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else reader.nextString()
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var errors: StringBuilder? = null
        // A missing or null vendorData throws JsonDataException naming the field and the reader
        // path instead of building a request.
        if (vendorData == null) errors = errors.appendNullableError("vendorData")
        if (errors != null) throw JsonDataException(errors.append(" (at path ").append(reader.path).append(')').toString())
        val result = VendorDataRequest(vendorData = vendorData!!)
        return result
    }

    override fun toJson(writer: JsonWriter, value: VendorDataRequest?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("vendorData").value(value.vendorData)
        writer.endObject()
    }
}
