/*
 * Reads and writes AadhaarInputResponse as a JSON object with one field, failedReasonDetails. The
 * list itself goes through a Moshi adapter built for List<FailedReasonDetails>, and every other
 * key is ignored on read.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class AadhaarInputResponseJsonAdapter(moshi: Moshi)
        : NamedJsonAdapter<AadhaarInputResponse>("KotshiJsonAdapter(AadhaarInputResponse)") {

    private val failedReasonDetailsAdapter: JsonAdapter<List<AadhaarInputResponse.FailedReasonDetails>?> = moshi.adapter(Types.newParameterizedType(List::class.java, AadhaarInputResponse.FailedReasonDetails::class.java))

    // Index 0 in selectName matches failedReasonDetails, and an unmatched name yields -1.
    private val options: JsonReader.Options = JsonReader.Options.of("failedReasonDetails")

    override fun fromJson(reader: JsonReader): AadhaarInputResponse? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        var failedReasonDetails: List<AadhaarInputResponse.FailedReasonDetails>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> failedReasonDetails = failedReasonDetailsAdapter.fromJson(reader)
                -1 -> {  // unknown
                    // An unknown key is consumed name first, then value, so the reader stays
                    // aligned on the next pair.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, the response is built with a null list.
        return AadhaarInputResponse(failedReasonDetails)
    }

    override fun toJson(writer: JsonWriter, value: AadhaarInputResponse?) {
        if (value == null) {
            writer.nullValue()
            return 
        }
        writer.beginObject()
        writer.name("failedReasonDetails")
        failedReasonDetailsAdapter.toJson(writer, value.failedReasonDetails)
        writer.endObject()
    }
}
