/*
 * Converts InflowResponse to and from JSON with one delegate adapter per field. failed, feedback
 * and mrz go straight into the constructor. id and success are applied through copy only when
 * present, so a missing or null id or success keeps the constructor's default.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class InflowResponseJsonAdapter(moshi: Moshi) : NamedJsonAdapter<InflowResponse>("KotshiJsonAdapter(InflowResponse)") {
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java)
    private val successAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType)
    private val failedAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java))
    // Feedback and Mrz resolve to whatever adapters the Moshi instance has for those types.
    private val feedbackAdapter: JsonAdapter<InflowResponse.Feedback> = moshi.adapter(InflowResponse.Feedback::class.java)
    private val mrzAdapter: JsonAdapter<Mrz> = moshi.adapter(Mrz::class.java)
    private val options: JsonReader.Options = JsonReader.Options.of("id", "success", "failed", "feedback", "mrz")

    override fun fromJson(reader: JsonReader): InflowResponse? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        var id: String? = null
        var success: Boolean? = null
        var failed: List<String>? = null
        var feedback: InflowResponse.Feedback? = null
        var mrz: Mrz? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader)
                1 -> success = successAdapter.fromJson(reader)
                2 -> failed = failedAdapter.fromJson(reader)
                3 -> feedback = feedbackAdapter.fromJson(reader)
                4 -> mrz = mrzAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object with success false and failed holding one entry builds with that
        // list, then one copy sets success to false, and id keeps its default.
        var result = InflowResponse(failed = failed, feedback = feedback, mrz = mrz)
        if (id != null) result = result.copy(id = id)
        if (success != null) result = result.copy(success = success)
        return result
    }

    // A null response writes JSON null; otherwise all five names are written in this order.
    override fun toJson(writer: JsonWriter, value: InflowResponse?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("success")
        successAdapter.toJson(writer, value.success)
        writer.name("failed")
        failedAdapter.toJson(writer, value.failed)
        writer.name("feedback")
        feedbackAdapter.toJson(writer, value.feedback)
        writer.name("mrz")
        mrzAdapter.toJson(writer, value.mrz)
        writer.endObject()
    }
}
