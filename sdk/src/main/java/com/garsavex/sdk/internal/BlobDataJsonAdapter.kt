/*
 * Reads and writes BlobData as a JSON object with a metadata object and a kind tag. The metadata
 * field is handed to the adapter that Moshi supplied at construction. On reading, kind is consumed
 * but never checked. On writing, kind is always the literal "blobs", followed by the metadata.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class BlobDataJsonAdapter(moshi: Moshi) : NamedJsonAdapter<BlobData>("KotshiJsonAdapter(BlobData)") {

    // The adapter is looked up once per instance and reused for every field read and write.
    private val metadataAdapter: JsonAdapter<BlobMetadata> = moshi.adapter(BlobMetadata::class.java)

    private val options: JsonReader.Options = JsonReader.Options.of("metadata", "kind")

    override fun fromJson(reader: JsonReader): BlobData? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull();
        }

        var builder: StringBuilder? = null

        reader.beginObject();
        var metadata: BlobMetadata? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    metadata = metadataAdapter.fromJson(reader)
                }
                1 -> {
                    // The value is read only to move past it; it is never compared with the
                    // "blobs" that toJson writes.
                    reader.nextString() // read kind, but don't use it
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName();
                    reader.skipValue();
                }
            }
        }
        reader.endObject();
        // A missing metadata key leaves this null, which produces a JsonDataException instead of a
        // BlobData.
        if (metadata == null) {
            builder = JsonErrors.appendNullableError(builder, "metadata");
        }


        if (builder != null) {
            throw JsonDataException(builder.append(" (at path ").append(reader.path).append(')').toString())
        } else {
            return BlobData(
                metadata = metadata!!,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: BlobData?) {
        if (value == null) {
            writer.nullValue();
            return;
        }

        writer.beginObject();
        writer.name("kind")
        writer.value("blobs");
        writer.name("metadata")
        metadataAdapter.toJson(writer, value.metadata);
        writer.endObject()


    }

}
