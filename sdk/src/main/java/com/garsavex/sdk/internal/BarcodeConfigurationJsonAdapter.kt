/*
 * Converts the barcode section of a configuration response between JSON and
 * ConfigurationResponse.Barcode using Moshi's streaming reader and writer. Reading matches each
 * key against a fixed options table by index. It tracks with flags which primitive fields actually
 * appeared, and after the object closes it fails if a required field is absent. The nested
 * resolution goes through the VideoResolution adapter taken from the Moshi instance in both
 * directions. Writing emits all four keys in a fixed order.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.IOException

internal class BarcodeConfigurationJsonAdapter(moshi: Moshi) : NamedJsonAdapter<ConfigurationResponse.Barcode>(
    "KotshiJsonAdapter(ConfigurationResponse.Barcode)") {

    /**
     * Obtained once at construction and used by both fromJson and toJson for the nested resolution
     * value.
     */
    private val resolutionAdapter: JsonAdapter<VideoResolution> = moshi.adapter(VideoResolution::class.java)
    /**
     * The index of each name is what the when branches in fromJson switch on: 0 scanTimeoutMs, 1
     * resultDelayMs, 2 scanRetryCount, 3 resolution. Reordering these names means reordering those
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("scanTimeoutMs",
        "resultDelayMs",
        "scanRetryCount",
        "resolution")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ConfigurationResponse.Barcode? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }
        reader.beginObject()
        // Primitives cannot hold null, so each one gets a flag that records whether its key
        // appeared with a real value.
        var scanTimeoutMs: Long = 0
        var scanTimeoutSet = false
        var resultDelayMs: Long = 0
        var resultDelaySet = false
        var scanRetryCount: Int = 0
        var scanRetrySet = false
        var resolution: VideoResolution? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null is skipped and leaves the flag false, so {"scanTimeoutMs":
                    // null} is later reported as missing rather than read as 0.
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                        continue
                    }
                    scanTimeoutMs = reader.nextLong()
                    scanTimeoutSet = true
                }
                1 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                        continue
                    }
                    resultDelayMs = reader.nextLong()
                    resultDelaySet = true
                }
                2 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                        continue
                    }
                    scanRetryCount = reader.nextInt()
                    scanRetrySet = true
                }
                // A repeated key overwrites the earlier value, so the last occurrence wins; this
                // holds for every branch.
                3 -> resolution = resolutionAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are consumed together with their values, so extra fields in the
                    // JSON do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each missing required name is passed through appendNullableError before anything is
        // thrown. An object carrying only resolution therefore reaches the throw with both
        // scanTimeoutMs and resultDelayMs checked.
        var missingPropertiesBuilder: StringBuilder? = null
        if (!scanTimeoutSet) {
            missingPropertiesBuilder = missingPropertiesBuilder.appendNullableError("scanTimeoutMs")
        }
        if (!resultDelaySet) {
            missingPropertiesBuilder = missingPropertiesBuilder.appendNullableError("resultDelayMs")
        }
        if (resolution == null) {
            missingPropertiesBuilder = missingPropertiesBuilder.appendNullableError("resolution")
        }
        if (missingPropertiesBuilder != null) {
            throw JsonDataException("${missingPropertiesBuilder} (at path ${reader.path})")
        }
        // The resolution!! here cannot fail, because a null resolution already threw above.
        val resultInstance = ConfigurationResponse.Barcode(
            scanTimeoutMs = scanTimeoutMs,
            resultDelayMs = resultDelayMs,
            resolution = resolution!!
        )
        // scanRetryCount is optional and keeps its default when absent
        return resultInstance.copy(
            scanRetryCount = if (scanRetrySet) scanRetryCount else resultInstance.scanRetryCount)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: ConfigurationResponse.Barcode?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("scanTimeoutMs")
        writer.value(value.scanTimeoutMs)
        writer.name("resultDelayMs")
        writer.value(value.resultDelayMs)
        writer.name("scanRetryCount")
        // scanRetryCount is always written, even when reading left it at its default.
        writer.value(value.scanRetryCount)
        writer.name("resolution")
        resolutionAdapter.toJson(writer, value.resolution)
        writer.endObject()
    }

}
