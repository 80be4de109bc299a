/*
 * Converts the consent part of an Aadhaar input request to and from JSON with Moshi's streaming
 * reader and writer. fromJson reads fields by their position in options and keeps reading to the
 * end of the object. It collects every missing field into one message and throws only after that.
 * toJson always writes type first, then approved.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class AadhaarConsentJsonAdapter : NamedJsonAdapter<AadhaarInputRequest.Payload.Consent>("KotshiJsonAdapter(AadhaarInputRequest.Payload.Consent)") {

    // selectName returns these positions, so 0 means type and 1 means approved; any other name
    // returns -1.
    private val options: JsonReader.Options = JsonReader.Options.of("type", "approved")

    override fun fromJson(reader: JsonReader): AadhaarInputRequest.Payload.Consent? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }

        var builder: StringBuilder? = null

        reader.beginObject();
        var type: String? = null
        // A Boolean cannot hold null, so false here says nothing about whether approved was
        // present; bit 0 of _set records that instead.
        var approved: Boolean = false

        var _set = 0
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for type is consumed and ignored, so type stays null and is
                    // reported as missing below.
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue();
                    } else {
                        type = reader.nextString()
                    }
                }
                1 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue();
                    } else {
                        approved = reader.nextBoolean()

                        // The bit is set only when a real boolean was read, so
                        // {"type":"x","approved":null} still fails as missing approved.
                        _set = _set or (1 shl 0)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName();
                    reader.skipValue();
                }
            }
        }
        reader.endObject();
        if (type == null) {
            builder = JsonErrors.appendNullableError(builder, "type");
        }

        if ((_set and (1 shl 0)) == 0) {
            builder = JsonErrors.appendNullableError(builder, "approved");
        }


        if (builder != null) {
            // When both fields are absent, the message holds both errors followed by the reader's
            // path.
            throw JsonDataException(builder.append(" (at path ").append(reader.path).append(')').toString())
        } else {
            return AadhaarInputRequest.Payload.Consent(
                type = type!!,
                approved = approved,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AadhaarInputRequest.Payload.Consent?) {
        if (value == null) {
            writer.nullValue();
            return;
        }

        writer.beginObject();
        writer.name("type")
        writer.value(value.type);

        writer.name("approved")
        writer.value(value.approved);
        writer.endObject()


    }

}
