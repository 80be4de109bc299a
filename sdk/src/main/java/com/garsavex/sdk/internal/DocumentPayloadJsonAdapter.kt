/*
 * Converts DocumentPayload to and from a JSON object holding one serialNumber string. fromJson
 * reads the object key by key through the options table and skips unknown names. It rejects a
 * missing or null serialNumber with a JsonDataException carrying the reader path, and toJson
 * writes the single field back.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.IOException

internal class DocumentPayloadJsonAdapter : NamedJsonAdapter<DocumentPayload>("KotshiJsonAdapter(DocumentPayload)") {

    /**
     * selectName returns the index into this list, so 0 means serialNumber and -1 means any other
     * name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("serialNumber")
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): DocumentPayload? {
        // A JSON null yields a null payload rather than an error.
        if (reader.peek() === JsonReader.Token.NULL) {
            return reader.nextNull() as DocumentPayload?
        }
        var __serialNumber: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null value is consumed but leaves the field unset, so it fails the
                // same way as an absent key below.
                0 -> if (reader.peek() === JsonReader.Token.NULL) reader.skipValue() else __serialNumber = reader.nextString()
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        var ___missingPropertyException: StringBuilder? = null
        if (__serialNumber == null) {
            ___missingPropertyException = JsonErrors.appendNullableError(___missingPropertyException, "serialNumber")
        }
        
        if (___missingPropertyException != null)
            // Example: {} or {"serialNumber":null} ends here with a message naming serialNumber
            // plus the path.
            throw JsonDataException(___missingPropertyException!!.append(" (at path ").append(reader.path).append(')').toString())

        return DocumentPayload(
            serialNumber = __serialNumber!!

        )
    }

    @Suppress("NAME_SHADOWING")
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, input: DocumentPayload?) {
        if (input == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        run {
            writer.name("serialNumber")
            writer.value(input.serialNumber)
        }
        writer.endObject()
    }
}
