package com.garsavex.sdk.internal
import com.squareup.moshi.*

/**
 * This adapter is used for serialization only.
 *
 * Each value is written with the adapter for its runtime class.
 */
internal class SerializingSubAdapter<T : Any>(private val moshi: Moshi) : JsonAdapter<T>() {
    override fun fromJson(reader: JsonReader): T? {
        // Reading always fails with IllegalStateException.
        error("SerializingSubAdapter can only be used for serialization")
    }

    override fun toJson(writer: JsonWriter, value: T?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        // The lookup uses the runtime class, so subclass fields are written, not just those of T.
        val adapter: JsonAdapter<T> =
            moshi.adapter(value.javaClass)
                ?: throw IllegalArgumentException("Cannot serialize ${value.javaClass}")
        adapter.toJson(writer, value)
    }
}
