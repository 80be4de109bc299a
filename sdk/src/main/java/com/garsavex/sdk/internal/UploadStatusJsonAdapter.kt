/*
 * Reads and writes a ProcessingState whose subtype is named by a "status" string inside the
 * object. A peeked reader finds that string, and then the subtype's own adapter reads the full
 * object. Writing chooses among the same four adapters by the value's runtime class.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

/** Picks the ProcessingState subtype by its "status" value and leaves the rest to that subtype's adapter. */
internal class UploadStatusJsonAdapter(moshi: Moshi) : NamedJsonAdapter<ProcessingState>("KotshiJsonAdapter(MediaUploadStatus)") {
    private val statusKey: JsonReader.Options = JsonReader.Options.of("status")
    // Statuses and adapters share positions: "completed" is index 2, which selects the Completed
    // adapter.
    private val statuses: JsonReader.Options = JsonReader.Options.of("queued", "uploading", "completed", "failed")
    private val adapters: List<JsonAdapter<out ProcessingState>> = listOf<JsonAdapter<out ProcessingState>>(
        moshi.adapter(ProcessingState.Queued::class.java),
        moshi.adapter(ProcessingState.Uploading::class.java),
        moshi.adapter(ProcessingState.Completed::class.java),
        moshi.adapter(ProcessingState.Failed::class.java)
    )

    override fun fromJson(reader: JsonReader): ProcessingState? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        // The peek does not consume the real reader, so the chosen adapter reads the object from
        // its start, status key included.
        val index = reader.peekJson().use { peeked ->
            peeked.beginObject()
            var found = -1
            // Only keys up to the first "status" are scanned. An unknown status value or a missing
            // key throws JsonDataException quoting the reader's path.
            while (found == -1 && peeked.hasNext()) {
                if (peeked.selectName(statusKey) == 0) {
                    found = peeked.selectString(statuses)
                    if (found == -1) throw JsonDataException("Expected one of [queued, uploading, completed, failed] for key 'status' but found ${peeked.nextString()} at path ${reader.path}")
                } else {
                    peeked.skipName()
                    peeked.skipValue()
                }
            }
            if (found == -1) throw JsonDataException("Missing label for status at path ${reader.path}")
            found
        }
        return adapters[index].fromJson(reader)
    }

    override fun toJson(writer: JsonWriter, value: ProcessingState?) {
        @Suppress("UNCHECKED_CAST")
        val adapter = when (value) {
            null -> { writer.nullValue(); return }
            is ProcessingState.Queued -> adapters[0]
            is ProcessingState.Uploading -> adapters[1]
            is ProcessingState.Completed -> adapters[2]
            is ProcessingState.Failed -> adapters[3]
        } as JsonAdapter<ProcessingState>
        adapter.toJson(writer, value)
    }
}
