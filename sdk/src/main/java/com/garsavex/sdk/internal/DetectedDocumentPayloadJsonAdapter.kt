/*
 * Converts DetectedDocumentPayload to and from JSON with Moshi, mapping detectedCountry and
 * detectedType to the keys detected_country and detected_type. Writing emits both keys in a fixed
 * order. Reading requires both keys as non-null strings and reports any that are missing together
 * in one JsonDataException.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class DetectedDocumentPayloadJsonAdapter : NamedJsonAdapter<DetectedDocumentPayload>("KotshiJsonAdapter(DetectedDocumentPayload)") {

    // A null payload is written as a JSON null, not as an empty object.
    override fun toJson(writer: JsonWriter, value_: DetectedDocumentPayload?) {
        if (value_ == null) {
            writer.nullValue()
        } else {
            writer.beginObject()
            writer.name("detected_country")
            writer.value(value_.detectedCountry)
            writer.name("detected_type")
            writer.value(value_.detectedType)
            writer.endObject()
        }
    }

    override fun fromJson(reader: JsonReader): DetectedDocumentPayload? {
        while (true) {
            // A top-level JSON null returns a null payload without opening an object; every path
            // through the loop body returns, so the loop body runs only once.
            if (reader.peek() == JsonReader.Token.NULL) {
                return reader.nextNull<DetectedDocumentPayload>()
            } else {
                var detectedCountry_: String? = null
                var detectedType_: String? = null

                reader.beginObject()
                while (reader.hasNext()) {
                    // selectName returns an index into FIELD_OPTIONS, so branches 0 and 1 must
                    // follow the order in which the keys are declared there.
                    when (reader.selectName(FIELD_OPTIONS)) {
                        // An explicit null is skipped and leaves the local null, so it is later
                        // reported just like an absent key.
                        0 -> if (reader.peek() == JsonReader.Token.NULL) {
                            reader.skipValue()
                        } else {
                            detectedCountry_ = reader.nextString()
                        }
                        1 -> if (reader.peek() == JsonReader.Token.NULL) {
                            reader.skipValue()
                        } else {
                            detectedType_ = reader.nextString()
                        }
                        -1 -> {
                            // Any key not in FIELD_OPTIONS (index -1) is consumed together with
                            // its value, so extra fields do not stop parsing.
                            reader.skipName()
                            reader.skipValue()
                        }
                    }
                }
                reader.endObject()
                // Both fields are checked before anything is thrown, so one exception covers both;
                // for example, input holding only detected_type fails for detectedCountry alone.
                var hasMissingProperty = false
                var missingPropertiesException: StringBuilder? = null
                if (detectedCountry_ == null) {
                    missingPropertiesException = JsonErrors.appendNullableError(
                        missingPropertiesException,
                        "detectedCountry",
                        "detected_country"
                    )
                    hasMissingProperty = true
                }
                if (detectedType_ == null) {
                    missingPropertiesException = JsonErrors.appendNullableError(
                        missingPropertiesException,
                        "detectedType",
                        "detected_type"
                    )
                    hasMissingProperty = true
                }
                if (hasMissingProperty) {
                    // The message ends with the reader's current path to help locate the failure.
                    throw JsonDataException(
                        missingPropertiesException.toString() + " (at path " + reader.path + ')'
                    )
                }

                // The non-null assertions hold here because a null field would already have thrown
                // above.
                return DetectedDocumentPayload(
                    detectedCountry_!!,
                    detectedType_!!
                )
            }
        }
    }

    companion object {
        /**
         * Options prepares the key names once so that selectName can match them by index on every
         * read.
         */
        private val FIELD_OPTIONS: JsonReader.Options =
            JsonReader.Options.of(
                "detected_country", 
                "detected_type"
            )
    }
}
