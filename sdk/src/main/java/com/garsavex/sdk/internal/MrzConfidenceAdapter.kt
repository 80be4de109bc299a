package com.garsavex.sdk.internal

import java.io.IOException

/**
 * Both fields are optional: an absent key leaves its property null and raises no error.
 */
class MrzConfidenceAdapter(moshi: Moshi) : JsonAdapterBase<MrzConfidence>("KotshiJsonAdapter(" + "Mrz.Confidence" + ")") {
    private val options = JsonReader.Options.a("person", "document")

    private val mrzConfidencePersonAdapter = moshi.a(MrzConfidencePerson::class.java)

    private val mrzConfidenceDocumentAdapter = moshi.a(MrzConfidenceDocument::class.java)

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): MrzConfidence? {
        if (reader.o() == JsonReader.Token.NULL) {
            return reader.m()
        }

        var _person: MrzConfidencePerson? = null

        var _document: MrzConfidenceDocument? = null

        reader.b()
        while (reader.g()) {
            when (reader.a(options)) {
                // If a key repeats, the later value wins.
                0 -> _person = mrzConfidencePersonAdapter.fromJson(reader)
                1 -> _document = mrzConfidenceDocumentAdapter.fromJson(reader)
                -1 -> {
                    reader.r()
                    reader.s()
                }
            }
        }
        reader.d()

        val _result = MrzConfidence(_person, _document)

        return _result
    }

    @Suppress("DEPRECATION")
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: MrzConfidence?) {
        if (value == null) {
            writer.j()
            return
        }
        // Both keys are written every time, person then document, even when a property is null;
        // the nested adapters decide what a null value emits.
        writer.c()
        writer.a("person")
        mrzConfidencePersonAdapter.toJson(writer, value.person)
        writer.a("document")
        mrzConfidenceDocumentAdapter.toJson(writer, value.document)
        writer.f()
    }
}
