/*
 * Reads a tagged UploadResponse in two passes: a peeked copy of the reader finds the tag without
 * consuming anything, then the chosen subtype adapter reads the whole object from the real reader.
 * Writing picks the adapter by the value's runtime class, so the tag written is up to that
 * subtype's adapter.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

/** Picks the UploadResponse subtype by its "baseUploadResponse" tag and leaves the rest to that subtype's adapter. */
internal class UploadResponseJsonAdapter(moshi: Moshi) : NamedJsonAdapter<UploadResponse>("KotshiJsonAdapter(UploadResponse)") {
    private val tagOptions: JsonReader.Options = JsonReader.Options.of("baseUploadResponse")
    // Tags and adapters are matched by position. For example, selectString returning 2 for
    // "blobUploadResponse" picks adapters[2], the Blob adapter, so both lists must keep the same
    // order.
    private val tags: JsonReader.Options =
        JsonReader.Options.of("imageUploadResponse", "videoUploadResponse", "blobUploadResponse", "addressUploadResponse")
    private val adapters: List<JsonAdapter<out UploadResponse>> = listOf<JsonAdapter<out UploadResponse>>(
        moshi.adapter(UploadResponse.Image::class.java),
        moshi.adapter(UploadResponse.Video::class.java),
        moshi.adapter(UploadResponse.Blob::class.java),
        moshi.adapter(UploadResponse.AddressImage::class.java)
    )

    override fun fromJson(reader: JsonReader): UploadResponse? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        // peekJson looks ahead without moving the real reader, and use closes the peek.
        // Fail-on-unknown is switched off on the peek so that other keys ahead of the tag can be
        // skipped.
        val index = reader.peekJson().use { peeked ->
            peeked.setFailOnUnknown(false)
            peeked.beginObject()
            var found = -1
            // The scan stops at the first tag, so keys after it are never read here. selectString
            // leaves an unmatched value unconsumed, which lets nextString quote it in the error.
            while (found == -1 && peeked.hasNext()) {
                if (peeked.selectName(tagOptions) == 0) {
                    found = peeked.selectString(tags)
                    if (found == -1) throw JsonDataException("Expected one of [imageUploadResponse, videoUploadResponse, blobUploadResponse, addressUploadResponse] for key 'baseUploadResponse' but found ${peeked.nextString()} at path ${reader.path}")
                } else {
                    peeked.skipName()
                    peeked.skipValue()
                }
            }
            // Reaching the end of the object without the tag key is an error.
            if (found == -1) throw JsonDataException("Missing label for baseUploadResponse at path ${reader.path}")
            found
        }
        // The real reader still sits at the start of the object, so the subtype adapter sees the
        // tag key too and has to skip it.
        return adapters[index].fromJson(reader)
    }

    override fun toJson(writer: JsonWriter, value: UploadResponse?) {
        @Suppress("UNCHECKED_CAST")
        val adapter = when (value) {
            null -> { writer.nullValue(); return }
            is UploadResponse.Image -> adapters[0]
            is UploadResponse.Video -> adapters[1]
            is UploadResponse.Blob -> adapters[2]
            is UploadResponse.AddressImage -> adapters[3]
        } as JsonAdapter<UploadResponse>
        adapter.toJson(writer, value)
    }
}
