/*
 * Maps the passport screen input type to and from the JSON strings manual and camera, with JSON
 * null mapping to null both ways.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class PassportScreenShownTypeJsonAdapter : NamedJsonAdapter<PassportScreenShown.InputType>("KotshiJsonAdapter(PassportScreenShown.Type)") {


    private val options: JsonReader.Options = JsonReader.Options.of(
        "manual",
        "camera"
    )

    override fun fromJson(reader: JsonReader): PassportScreenShown.InputType? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        // selectString returns the option index, or -1 for any other string, which is then read to
        // build the error message.
        return when (reader.selectString(options)) {
            0 -> PassportScreenShown.InputType.MANUAL
            1 -> PassportScreenShown.InputType.CAMERA
            else -> throw JsonDataException("Expected one of [manual, camera] but was " + reader.nextString()
    + " at path " + reader.path)
        }
    }

    override fun toJson(writer: JsonWriter, value: PassportScreenShown.InputType?) {
        // The when covers both constants and null, so a new constant would need a branch here.
        when (value) {
            PassportScreenShown.InputType.MANUAL -> {
                writer.value("manual")
            }
            PassportScreenShown.InputType.CAMERA -> {
                writer.value("camera")
            }
            null -> writer.nullValue()
        }
    }
}
