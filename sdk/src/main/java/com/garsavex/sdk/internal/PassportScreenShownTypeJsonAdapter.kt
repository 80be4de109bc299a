package com.garsavex.sdk.internal

internal class PassportScreenShownTypeJsonAdapter : JsonAdapterBase<PassportScreenShown.Type>("KotshiJsonAdapter(PassportScreenShown.Type)") {


    private val options: JsonReader.Options = JsonReader.Options.of(
        "manual",
        "camera"
    )

    override fun fromJson(reader: JsonReader): PassportScreenShown.Type? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        // An unmatched string is left unconsumed, so nextString below reads it for the message.
        // Matching is exact and case-sensitive.
        return when (reader.selectString(options)) {
            0 -> PassportScreenShown.Type.MANUAL
            1 -> PassportScreenShown.Type.CAMERA
            else -> throw JsonDataException("Expected one of [manual, camera] but was " + reader.nextString()
    + " at path " + reader.path)
        }
    }

    override fun toJson(writer: JsonWriter, value: PassportScreenShown.Type?) {
        when (value) {
            PassportScreenShown.Type.MANUAL -> {
                writer.value("manual")
            }
            PassportScreenShown.Type.CAMERA -> {
                writer.value("camera")
            }
            // A null value writes JSON null.
            null -> writer.nullValue()
        }
    }
}
