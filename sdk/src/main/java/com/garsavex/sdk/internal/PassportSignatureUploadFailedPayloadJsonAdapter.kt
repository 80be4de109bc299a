/*
 * Converts the payload of PassportSignatureUploadFailed to and from JSON with three optional
 * fields: a numeric delay, a type decoded by the Moshi adapter for
 * PassportSignatureUploadFailed.Type, and a reason string. Missing, null or unknown entries never
 * fail the read, and absent fields become null in the built payload. toJson always writes all
 * three names.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.IOException

internal class PassportSignatureUploadFailedPayloadJsonAdapter(moshi: Moshi) :
    NamedJsonAdapter<PassportSignatureUploadFailed.Payload>("KotshiJsonAdapter(PassportSignatureUploadFailed.Payload)") {

    private val typeAdapter: JsonAdapter<PassportSignatureUploadFailed.Type> =
        moshi.adapter(PassportSignatureUploadFailed.Type::class.java)
    /**
     * The order here fixes the indices used in the when below: 0 is delay, 1 is type and 2 is
     * reason.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("delay", "type", "reason")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): PassportSignatureUploadFailed.Payload? {
        if (reader.peek() === JsonReader.Token.NULL) {
            return reader.nextNull() as PassportSignatureUploadFailed.Payload?
        }

        var __delay: Long? = null
        var __type: PassportSignatureUploadFailed.Type? = null
        var __reason: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    if (reader.peek() === JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        // nextLong rejects a value with a fractional part, such as 1.5, which
                        // fails the whole read, while 1500 is accepted.
                        __delay = reader.nextLong()

                    }
                }

                // Unlike delay and reason, a null token here is not skipped but passed to
                // typeAdapter, which decides the result.
                1 -> __type = typeAdapter.fromJson(reader)
                2 -> if (reader.peek() === JsonReader.Token.NULL) reader.skipValue() else __reason = reader.nextString()
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return PassportSignatureUploadFailed.Payload(
            delay = __delay,
            type = __type,
            reason = __reason

        )
    }

    @Suppress("NAME_SHADOWING")
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, input: PassportSignatureUploadFailed.Payload?) {
        if (input == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        run {
            writer.name("delay")
            // A null delay or reason goes to JsonWriter.value as null, so whether the key appears
            // depends on the writer's null handling.
            writer.value(input.delay)
        }
        run {
            writer.name("type")
            typeAdapter.toJson(writer, input.type)
        }
        run {
            writer.name("reason")
            writer.value(input.reason)
        }
        writer.endObject()
    }

}
