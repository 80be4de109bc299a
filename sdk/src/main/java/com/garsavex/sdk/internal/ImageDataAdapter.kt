/*
 * Reads and writes ImageUploadData as an object holding "metadata" and "kind". Reading loops over
 * the object's fields, hands "metadata" to a delegate adapter for ImageMetadata, and consumes but
 * ignores "kind" and any unknown field. A null metadata throws, and writing always emits "kind" as
 * "images" and the screen value under "metadata".
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.IOException

internal class ImageDataAdapter(moshi: Moshi) : NamedJsonAdapter<ImageUploadData>("KotshiJsonAdapter(" + "ImageData" + ")") {
    private val options = JsonReader.Options.of("metadata", "kind")

    /**
     * The delegate is looked up once, when the adapter is built, and is shared by both directions.
     */
    private val imageMetadataAdapter = moshi.adapter(ImageMetadata::class.java)

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ImageUploadData? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }

        var _metadata: ImageMetadata? = null

        // Stays null unless a required field is missing, so it doubles as the error flag checked
        // after the loop.
        var _missingProperty: StringBuilder? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names give -1, and both their name and value are skipped so the loop can
            // move on.
            when (reader.selectName(options)) {
                0 -> _metadata = imageMetadataAdapter.fromJson(reader)
                // "kind" is a fixed value, it is only consumed
                1 -> reader.nextString()
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Whether "metadata" is absent or left null by the delegate, the result is the same error.
        if (_metadata == null) {
            _missingProperty = JsonErrors.appendNullableError(_missingProperty, "metadata")
        }

        if (_missingProperty != null) {
            throw JsonDataException(_missingProperty.append(" (at path ").append(reader.path).append(')').toString())
        }

        // The non-null assertion cannot fail here, because a null metadata has already thrown.
        val _result = ImageUploadData(_metadata!!)


        return _result
    }

    @Suppress("DEPRECATION")
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: ImageUploadData?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        // The value read from "kind" is discarded, so any string there is accepted on read.
        writer.name("kind").value("images")
        writer.name("metadata")
        imageMetadataAdapter.toJson(writer, value.screen)
        writer.endObject()
    }
}
