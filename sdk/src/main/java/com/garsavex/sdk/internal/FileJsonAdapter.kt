/*
 * Maps a File to its absolute path string and back; a JSON null stays null both ways, and relative
 * paths are written as absolute ones.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.File

internal class FileJsonAdapter : JsonAdapter<File?>() {

    override fun fromJson(reader: JsonReader): File? {
        return when (reader.peek()) {
            JsonReader.Token.NULL -> reader.nextNull() as File?
            else -> File(reader.nextString())
        }
    }

    override fun toJson(writer: JsonWriter, value: File?) {
        writer.value(value?.absolutePath)
    }
}
