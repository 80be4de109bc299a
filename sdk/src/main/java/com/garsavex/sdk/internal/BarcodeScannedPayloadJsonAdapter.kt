/*
 * Moshi adapter for BarcodeScannedPayload that maps its two Long fields to the JSON names time and
 * processing_time. Reading accepts the members in any order and skips unknown names. It records
 * which of the two fields got a non-null value. After the object closes, it throws
 * JsonDataException if either is absent. Writing always emits both fields.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import com.squareup.moshi.JsonReader.Token.NULL

internal class BarcodeScannedPayloadJsonAdapter() : NamedJsonAdapter<BarcodeScannedPayload>("KotshiJsonAdapter(BarcodeScannedPayload)") {
    /**
     * The order of names here sets the selectName results: 0 is time and 1 is processing_time.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("time", "processing_time")

    override fun fromJson(reader: JsonReader): BarcodeScannedPayload? {
        if (reader.peek() == NULL) return reader.nextNull()
        reader.beginObject()
        var time_isPresent: Boolean = false
        var time: Long = 0
        var processingTime_isPresent: Boolean = false
        var processingTime: Long = 0
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null is skipped and leaves the flag false, so it is reported as
                    // missing rather than read as 0.
                    if (reader.peek() != NULL) {
                        time = reader.nextLong()
                        time_isPresent = true
                    } else {
                        reader.skipValue()
                    }
                }
                1 -> {
                    if (reader.peek() != NULL) {
                        processingTime = reader.nextLong()
                        processingTime_isPresent = true
                    } else {
                        reader.skipValue()
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.nextName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var missingProperty: StringBuilder? = null
        if (!time_isPresent) missingProperty = JsonErrors.appendNullableError(missingProperty, "time")
        // Both checks feed the same builder, so a payload lacking both fields throws a single
        // exception that covers each of them, followed by the reader path.
        if (!processingTime_isPresent) missingProperty = JsonErrors.appendNullableError(missingProperty, "processingTime", "processing_time")
        if (missingProperty != null) throw JsonDataException(missingProperty.append(" (at path ").append(reader.path).append(')').toString())
        return BarcodeScannedPayload(
                time = time,
                processingTime = processingTime
        )
    }

    override fun toJson(writer: JsonWriter, value: BarcodeScannedPayload?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("time")
        writer.value(value.time)
        writer.name("processing_time")
        writer.value(value.processingTime)
        writer.endObject()
    }
}
