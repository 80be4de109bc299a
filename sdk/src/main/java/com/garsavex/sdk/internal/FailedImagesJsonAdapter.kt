/*
 * Converts FailedImages to and from a JSON object holding the two Uri fields notOkUrl and okUrl,
 * each handled by the Uri adapter taken from Moshi. Reading collects both fields in any key order
 * and rejects the object if either is missing. Writing always emits both keys.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import android.net.Uri

internal class FailedImagesJsonAdapter(moshi: Moshi) : NamedJsonAdapter<FailedImages>("KotshiJsonAdapter(FailedImages)") {

    private val uriAdapter: JsonAdapter<Uri> = moshi.adapter(Uri::class.java)
    /**
     * Option indexes 0 and 1 match the when branches in fromJson, so reordering these names would
     * swap the two fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("notOkUrl","okUrl")

    override fun fromJson(reader: JsonReader): FailedImages? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        reader.beginObject()
        var notOkUrl: Uri? = null
        var okUrl: Uri? = null
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                0 -> notOkUrl = uriAdapter.fromJson(reader)
                1 -> okUrl = uriAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var result_: StringBuilder? = null
        // An absent key, or one whose value decodes to null, leaves its local null. Both checks
        // run before throwing, so one message can name both fields, followed by the reader path.
        if (notOkUrl == null) result_ = JsonErrors.appendNullableError(result_, "notOkUrl")
        if (okUrl == null) result_ = JsonErrors.appendNullableError(result_, "okUrl")
        if (result_ != null) throw JsonDataException(result_.append(" (at path ").append(reader.path).append(')').toString())
        return FailedImages(
            notOkUrl = notOkUrl!!,
            okUrl = okUrl!!
        )
    }

    override fun toJson(writer: JsonWriter, value: FailedImages?) {
        if (value == null) { writer.nullValue(); return }
        writer.beginObject()
        writer.name("notOkUrl")
        uriAdapter.toJson(writer, value.notOkUrl)
        writer.name("okUrl")
        uriAdapter.toJson(writer, value.okUrl)
        writer.endObject()
    }
}
