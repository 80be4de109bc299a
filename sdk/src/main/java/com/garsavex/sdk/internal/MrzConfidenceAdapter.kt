/*
 * Reads and writes Mrz.MrzConfidence as an object with optional "person" and "document" parts,
 * each handled by its own delegate adapter from Moshi. Unknown fields are skipped. A part that is
 * missing is passed to the constructor as null, so reading never reports a missing property.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.IOException

internal class MrzConfidenceAdapter(moshi: Moshi) : NamedJsonAdapter<Mrz.MrzConfidence>("KotshiJsonAdapter(" + "Mrz.Confidence" + ")") {
    private val options = JsonReader.Options.of("person", "document")

    private val mrzConfidencePersonAdapter = moshi.adapter(Mrz.MrzConfidence.MrzConfidencePerson::class.java)

    private val mrzConfidenceDocumentAdapter = moshi.adapter(Mrz.MrzConfidence.MrzConfidenceDocument::class.java)

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Mrz.MrzConfidence? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }

        var _person: Mrz.MrzConfidence.MrzConfidencePerson? = null

        var _document: Mrz.MrzConfidence.MrzConfidenceDocument? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated name overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> _person = mrzConfidencePersonAdapter.fromJson(reader)
                1 -> _document = mrzConfidenceDocumentAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Both arguments may be null, for example when the input is {}.
        val _result = Mrz.MrzConfidence(_person, _document)

        return _result
    }

    @Suppress("DEPRECATION")
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: Mrz.MrzConfidence?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        // Both names are always written. Each value, null included, is handed to its delegate to
        // write.
        writer.name("person")
        mrzConfidencePersonAdapter.toJson(writer, value.person)
        writer.name("document")
        mrzConfidenceDocumentAdapter.toJson(writer, value.document)
        writer.endObject()
    }
}
