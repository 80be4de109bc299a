/*
 * Writes analytics payloads to JSON through Moshi; reading is rejected with an exception. A null
 * payload becomes JSON null, and any other payload is written by the adapter for its runtime
 * class.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class UnsafePayloadJsonAdapter(private val moshi: Moshi) : JsonAdapter<AnalyticsPayload>() {

    override fun fromJson(reader: JsonReader): AnalyticsPayload {
        throw IllegalStateException("Reading UnsafePayload from JSON is not supported")
    }

    override fun toJson(writer: JsonWriter, payload: AnalyticsPayload?) {
        if (payload == null) {
            writer.nullValue()
            return
        }

        // Delegate to the adapter of the payload's runtime class
        val jsonAdapter = moshi.adapter(payload::class.java) as JsonAdapter<AnalyticsPayload>
        jsonAdapter.toJson(writer, payload)
    }
}
