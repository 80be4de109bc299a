/*
 * Converts the PortraitScreenTakePictureClicked event to and from JSON as an object with a name
 * and a payload. The payload is required and delegated to the Moshi adapter for its Payload type.
 * The name is read and discarded, and on writing it is always the fixed string
 * portrait_screen_take_picture_clicked.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.IOException

internal class PortraitScreenTakePictureClickedJsonAdapter(moshi: Moshi) : NamedJsonAdapter<PortraitScreenTakePictureClicked>("KotshiJsonAdapter(PortraitScreenTakePictureClicked)") {
    private val payloadAdapter: JsonAdapter<PortraitScreenTakePictureClicked.Payload>
    /**
     * Indices from selectName are 0 for payload, 1 for name and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("payload", "name")
    init {
            payloadAdapter = moshi.adapter(PortraitScreenTakePictureClicked.Payload::class.java)
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): PortraitScreenTakePictureClicked? {
        if (reader.peek() === JsonReader.Token.NULL) {
            return reader.nextNull() as PortraitScreenTakePictureClicked?
        }

        var __payload: PortraitScreenTakePictureClicked.Payload? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If the payload adapter yields null, the check after the loop reports payload
                    // as missing.
                    __payload = payloadAdapter.fromJson(reader)
                }
                1 -> {
                    // The name value is consumed only to advance the reader; nextString throws on
                    // a token that is not a string or number, so a null name fails the read.
                    reader.nextString()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        var ___missingPropertyException: StringBuilder? = null
        // Worked case: {"name":"x"} reaches here with __payload null and throws with the object's
        // path.
        if (__payload == null) {
            ___missingPropertyException = JsonErrors.appendNullableError(___missingPropertyException, "payload")
        }

        if (___missingPropertyException != null) {
            throw JsonDataException(
                    ___missingPropertyException!!.append(" (at path ").append(reader.path).append(')').toString())
        }

        return PortraitScreenTakePictureClicked(
            payload = __payload!!

        )
    }

    @Suppress("NAME_SHADOWING")
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, input: PortraitScreenTakePictureClicked?) {
        if (input == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        run {
            // The name is written before the payload, the reverse of the options order; fromJson
            // matches keys in any order.
            writer.name("name").value("portrait_screen_take_picture_clicked")
        }
        run {
            writer.name("payload")
            payloadAdapter.toJson(writer, input.payload)
        }
        writer.endObject()
    }

}
