/*
 * Converts ProcessingState.Completed to and from a JSON object with a required result and an
 * optional status string. The result is handled by a Moshi-supplied UploadResponse adapter.
 * Decoding collects both keys in one pass and fails if result is missing. It then overrides the
 * status chosen by the constructor only when the JSON supplied one. Encoding always writes result
 * and then status.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import com.garsavex.sdk.internal.ProcessingState.Completed
import java.io.IOException

internal class MediaUploadStatusCompletedJsonAdapter(moshi: Moshi) : NamedJsonAdapter<ProcessingState.Completed>("KotshiJsonAdapter(MediaUploadStatus.Completed)") {

    /**
     * Resolved once at construction from the given Moshi and reused for both reading and writing
     * result.
     */
    private val resultAdapter: JsonAdapter<UploadResponse> = moshi.adapter<UploadResponse>(UploadResponse::class.java)

    private val options: JsonReader.Options = JsonReader.Options.of("result", "status")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ProcessingState.Completed? {
        return if ((reader.peek() == JsonReader.Token.NULL)) {
            reader.nextNull<ProcessingState.Completed?>()
        } else {
            reader.beginObject()
            var result: UploadResponse? = null
            var status: String? = null
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    0 -> result = resultAdapter.fromJson(reader)
                    // A null status is skipped, so it falls back to the constructor's status just
                    // like an absent key.
                    1 -> if ((reader.peek() == JsonReader.Token.NULL)) {
                        reader.skipValue()
                    } else {
                        status = reader.nextString()
                    }
                    -1 -> {
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()
            var errorBuilder: StringBuilder? = null
            // result is required. If the key is missing, the error message names "result" and the
            // reader path before anything is constructed.
            if (result == null) {
                errorBuilder = errorBuilder.appendNullableError("result")
            }
            if (errorBuilder != null) {
                val message = errorBuilder.append(" (at path ").append(reader.getPath()).append(')').toString()
                throw JsonDataException(message)
            }
            // Built first without status so the constructor decides it. copy then swaps in the
            // decoded string: JSON status "done" replaces it, while an absent or null status keeps
            // result__.status.
            val result__ = ProcessingState.Completed(result = result!!)
            result__.copy(status = status ?: result__.status)
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: ProcessingState.Completed?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.beginObject()
            writer.name("result")
            resultAdapter.toJson(writer, value.result)
            writer.name("status")
            // Writes whatever status the value holds, including one the constructor supplied
            // during decoding.
            writer.value(value.status)
            writer.endObject()
        }
    }
}
