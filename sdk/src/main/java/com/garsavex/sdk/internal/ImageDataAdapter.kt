package com.garsavex.sdk.internal

import java.io.IOException

/**
 * "metadata" is required; "kind" is ignored on read and always written as "images".
 */
class ImageDataAdapter(moshi: Moshi) : JsonAdapterBase<ImageData2>("KotshiJsonAdapter(" + "ImageData" + ")") {
    private val options = JsonReader.Options.a("metadata", "kind")

    private val imageMetadataAdapter = moshi.a(ImageMetadata::class.java)

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ImageData2? {
        if (reader.o() == JsonReader.Token.NULL) {
            return reader.m()
        }

        var _metadata: ImageMetadata? = null

        var _missingProperty: StringBuilder? = null

        reader.b()
        while (reader.g()) {
            when (reader.a(options)) {
                // A repeated "metadata" key overwrites the earlier value.
                0 -> _metadata = imageMetadataAdapter.fromJson(reader)
                // "kind" is a fixed value, it is only consumed
                1 -> reader.n()
                -1 -> {
                    reader.r()
                    reader.s()
                }
            }
        }
        reader.d()

        // An absent key and one whose nested adapter yields null both count as missing and throw
        // JsonDataException.
        if (_metadata == null) {
            _missingProperty = JsonErrors.appendMissingProperty(_missingProperty, "metadata")
        }

        if (_missingProperty != null) {
            throw JsonDataException(_missingProperty.append(" (at path ").append(reader.f()).append(')').toString())
        }

        // The null case threw above, so !! cannot fail here.
        val _result = ImageData2(_metadata!!)


        return _result
    }

    @Suppress("DEPRECATION")
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: ImageData2?) {
        if (value == null) {
            writer.j()
            return
        }
        writer.c()
        writer.a("kind").b("images")
        writer.a("metadata")
        // The property screen is what goes under the "metadata" key.
        imageMetadataAdapter.toJson(writer, value.screen)
        writer.f()
    }
}
