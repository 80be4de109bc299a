/*
 * Moshi adapters that hold any JSON value unparsed. Reading takes the next value whole with
 * readJsonValue, as maps, lists, strings, numbers, booleans or null. Writing hands the held value
 * to Moshi's adapter for Any, which picks an adapter by the value's runtime type.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class StructuredValueJsonAdapter(moshi: Moshi) : JsonAdapter<StructuredValue>() {
    private val anyAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java)

    // A JSON null is not returned as null. It becomes StructuredValue(null).
    override fun fromJson(reader: JsonReader): StructuredValue = StructuredValue(reader.readJsonValue())

    override fun toJson(writer: JsonWriter, value: StructuredValue?) = anyAdapter.toJson(writer, value?.value)
}

internal class ExtendedValueJsonAdapter(moshi: Moshi) : JsonAdapter<ExtendedValue>() {
    private val anyAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java)

    /**
     * As with StructuredValue, a JSON null becomes ExtendedValue(null).
     */
    override fun fromJson(reader: JsonReader): ExtendedValue = ExtendedValue(reader.readJsonValue())

    override fun toJson(writer: JsonWriter, value: ExtendedValue?) = anyAdapter.toJson(writer, value?.value)
}
