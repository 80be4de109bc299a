package com.garsavex.sdk.internal
import com.squareup.moshi.*

/** Write-only adapter: each value is written with the adapter of its runtime class. */
internal class TypedJsonAdapter<T : Any>(private val moshi: Moshi) : JsonAdapter<T>() {
    override fun fromJson(reader: JsonReader): T? =
        throw IllegalStateException("Reading a typed payload from JSON is not supported")

    override fun toJson(writer: JsonWriter, value: T?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        @Suppress("UNCHECKED_CAST")
        (moshi.adapter(value.javaClass) as JsonAdapter<T>).toJson(writer, value)
    }
}
