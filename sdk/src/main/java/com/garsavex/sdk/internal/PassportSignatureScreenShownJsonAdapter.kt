/*
 * Serializes PassportSignatureScreenShown as an object with a constant name and a required nested
 * payload. Payload conversion goes through a Moshi adapter that is resolved at construction.
 * fromJson gathers keys in one pass, reads the name value without checking it, and fails if
 * payload is absent. toJson writes name first, then payload.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.IOException

internal class PassportSignatureScreenShownJsonAdapter(moshi: Moshi) : NamedJsonAdapter<PassportSignatureScreenShown>("KotshiJsonAdapter(PassportSignatureScreenShown)") {

    /**
     * Fetched from the supplied Moshi when this adapter is built, then shared by fromJson and
     * toJson.
     */
    private val payloadAdapter: JsonAdapter<PassportSignatureScreenShown.Payload> =
        moshi.adapter<PassportSignatureScreenShown.Payload>(PassportSignatureScreenShown.Payload::class.java)

    private val options: JsonReader.Options = JsonReader.Options.of("payload", "name")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): PassportSignatureScreenShown? {
        return if ((reader.peek() == JsonReader.Token.NULL)) {
            reader.nextNull<PassportSignatureScreenShown?>()
        } else {
            reader.beginObject()
            // Remains null while all required fields are present. Any non-null builder makes the
            // method throw below.
            var errorBuilder: StringBuilder? = null
            var payload: PassportSignatureScreenShown.Payload? = null
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    0 -> payload = payloadAdapter.fromJson(reader)
                    // "name" is constant; its value is read and ignored
                    1 -> reader.nextString()
                    -1 -> {
                        // Unknown keys are dropped so extra fields in the input do not break
                        // decoding.
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()
            // Checked only after endObject, so a missing payload is reported once the full object
            // is read. The exception message names "payload" and ends with the reader path.
            if (payload == null) {
                errorBuilder = errorBuilder.appendNullableError("payload")
            }
            if (errorBuilder != null) {
                val message = errorBuilder.append(" (at path ").append(reader.getPath()).append(')').toString()
                throw JsonDataException(message)
            }
            // payload is known to be non-null here because the missing case has already thrown.
            return PassportSignatureScreenShown(
                payload = payload!!)
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: PassportSignatureScreenShown?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.beginObject()
            // A fixed literal is written rather than anything taken from value, so decoding and
            // re-encoding always restores this name.
            writer.name("name").value("passport_signature_screen_shown")
            writer.name("payload")
            payloadAdapter.toJson(writer, value.payload)
            writer.endObject()
        }
    }
}
