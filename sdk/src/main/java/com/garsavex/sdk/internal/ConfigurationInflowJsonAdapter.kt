/*
 * Reads and writes ConfigurationResponse.Inflow as a JSON object with an integer "retryCount" and
 * a long "timeoutMs". Both keys are required: reading records whether each was seen and skips
 * unknown keys. After the object closes, it throws JsonDataException if either key is absent.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class ConfigurationInflowJsonAdapter :
        NamedJsonAdapter<ConfigurationResponse.Inflow>(
                "KotshiJsonAdapter(ConfigurationResponse.Inflow)"
        ){
        private val options: JsonReader.Options =
                JsonReader.Options.of("retryCount", "timeoutMs")
        override fun fromJson(reader: JsonReader): ConfigurationResponse.Inflow? {
            if (reader.peek() == JsonReader.Token.NULL) {
                return reader.nextNull()
            }
            var retryCountPresent = false
            var retryCount = 0
            var timeoutMsPresent = false
            var timeoutMs = 0L
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    0 -> {
                        // An explicit JSON null is consumed without marking the field present, so
                        // {"retryCount": null} fails as missing rather than defaulting to 0.
                        if (reader.peek() != JsonReader.Token.NULL) {
                            retryCount = reader.nextInt()
                            retryCountPresent = true
                        } else {
                            reader.skipValue();
                        }
                    }
                    1 -> {
                        if (reader.peek() != JsonReader.Token.NULL) {
                            timeoutMs = reader.nextLong()
                            timeoutMsPresent = true
                        } else {
                            reader.skipValue();
                        }
                    }
                    -1 -> {
                        // Unknown name, skip.
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()
            // Missing names are gathered into one builder so a single exception lists all of them;
            // for example {"retryCount": 3} throws a message naming timeoutMs followed by the
            // reader's path.
            var missingProperties: StringBuilder? = null
            if (!(retryCountPresent)) {
                missingProperties = JsonErrors.appendNullableError(
                        missingProperties, "retryCount")
            }
            if (!(timeoutMsPresent)) {
                missingProperties = JsonErrors.appendNullableError(
                        missingProperties, "timeoutMs")
            }
            if (missingProperties != null) {
                throw JsonDataException(
                        missingProperties.append(" (at path ").append(reader.path).append(')')
                                .toString()
                )
            }
            // Both flags passed the check above, so the zero initial values never reach a result.
            val result = ConfigurationResponse.Inflow(retryCount, timeoutMs)
            return result
        }
        override fun toJson(
                writer: JsonWriter,
                value: ConfigurationResponse.Inflow?
        ) {
            if (value == null) {
                writer.nullValue()
                return
            }
            writer.beginObject()
            // Writing emits both fields unconditionally, so the output always satisfies the
            // required-key checks in fromJson.
            writer.name("retryCount")
            writer.value(value.retryCount)
            writer.name("timeoutMs")
            writer.value(value.timeoutMs.toLong())
            writer.endObject()
        }
    }
