/*
 * Reads a FlowRoute by first finding its "kind" and then handing the whole object to the adapter
 * of the matching subtype. Writing dispatches on the value's runtime type instead. The order of
 * the names in kinds must match the order of the adapters, index for index.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

/** Picks the upload metadata's FlowRoute subtype by its "kind" (images, videos, blobs). */
internal class FlowRouteJsonAdapter(moshi: Moshi) : NamedJsonAdapter<FlowRoute>("KotshiJsonAdapter(FlowRoute)") {
    private val kindKey: JsonReader.Options = JsonReader.Options.of("kind")
    private val kinds: JsonReader.Options = JsonReader.Options.of("images", "videos", "blobs")
    private val adapters: List<JsonAdapter<out FlowRoute>> = listOf<JsonAdapter<out FlowRoute>>(
        moshi.adapter(ImageUploadData::class.java),
        moshi.adapter(VideoData::class.java),
        moshi.adapter(BlobData::class.java)
    )

    override fun fromJson(reader: JsonReader): FlowRoute? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        // peekJson reads ahead on a copy without consuming reader, so the chosen adapter later
        // reads the object from its start, "kind" included.
        val index = reader.peekJson().use { peeked ->
            peeked.beginObject()
            var found = -1
            while (found == -1 && peeked.hasNext()) {
                if (peeked.selectName(kindKey) == 0) {
                    // selectString gives 0, 1 or 2 for "images", "videos" or "blobs", which index
                    // adapters; e.g. {"kind":"videos",...} picks the VideoData adapter.
                    found = peeked.selectString(kinds)
                    // On a miss selectString consumes nothing, so nextString can still read the
                    // unknown kind for the message.
                    if (found == -1) throw JsonDataException("Expected one of [images, videos, blobs] for key 'kind' but found ${peeked.nextString()} at path ${reader.path}")
                } else {
                    peeked.skipName()
                    peeked.skipValue()
                }
            }
            if (found == -1) throw JsonDataException("Missing label for kind at path ${reader.path}")
            found
        }
        return adapters[index].fromJson(reader)
    }

    override fun toJson(writer: JsonWriter, value: FlowRoute?) {
        // The cast holds because the when picks the adapter whose subtype matches the value.
        @Suppress("UNCHECKED_CAST")
        val adapter = when (value) {
            null -> { writer.nullValue(); return }
            is ImageUploadData -> adapters[0]
            is VideoData -> adapters[1]
            is BlobData -> adapters[2]
        } as JsonAdapter<FlowRoute>
        adapter.toJson(writer, value)
    }
}
