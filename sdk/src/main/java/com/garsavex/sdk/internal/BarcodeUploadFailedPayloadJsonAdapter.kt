/*
 * Converts the payload of a failed barcode upload (its delay, upload method and reason) to and
 * from a JSON object. Each field goes through its own adapter from the given Moshi. Reading fills
 * only the keys that are present. Writing passes all three keys to the writer, null values
 * included.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class BarcodeUploadFailedPayloadJsonAdapter(moshi: Moshi) : NamedJsonAdapter<BarcodeUploadFailed.Payload>("KotshiJsonAdapter(BarcodeUploadFailed.Payload)") {
    // The boxed Long class is requested to match the nullable delay that the payload constructor
    // accepts.
    private val delayAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaObjectType)
    private val typeAdapter: JsonAdapter<BarcodeUploadFailed.UploadMethod> = moshi.adapter(BarcodeUploadFailed.UploadMethod::class.java)
    private val reasonAdapter: JsonAdapter<String> = moshi.adapter(String::class.java)
    private val options: JsonReader.Options = JsonReader.Options.of("delay", "type", "reason")

    override fun fromJson(reader: JsonReader): BarcodeUploadFailed.Payload? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        var delay: Long? = null
        var type: BarcodeUploadFailed.UploadMethod? = null
        var reason: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A missing key leaves its field null, and a repeated key keeps its last value. For
            // example, {"delay":5,"extra":[1]} gives delay 5, with type and reason null and
            // "extra" skipped.
            when (reader.selectName(options)) {
                0 -> delay = delayAdapter.fromJson(reader)
                1 -> type = typeAdapter.fromJson(reader)
                2 -> reason = reasonAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BarcodeUploadFailed.Payload(delay = delay, type = type, reason = reason)
    }

    override fun toJson(writer: JsonWriter, value: BarcodeUploadFailed.Payload?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("delay")
        delayAdapter.toJson(writer, value.delay)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("reason")
        reasonAdapter.toJson(writer, value.reason)
        writer.endObject()
    }
}
