/*
 * Converts the BarcodeInstructionsContinueClicked singleton to and from JSON. Reading accepts a
 * null or any object and ignores the object's contents. Writing always emits a one-field object
 * that names the event, so a read followed by a write replaces whatever fields the input had.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class BarcodeInstructionsScreenContinueJsonAdapter : NamedJsonAdapter<BarcodeInstructionsContinueClicked>("KotshiJsonAdapter(BarcodeInstructionsScreenContinue)") {
    @Throws(java.io.IOException::class)
    override fun fromJson(reader: JsonReader): BarcodeInstructionsContinueClicked? {
        var result: BarcodeInstructionsContinueClicked
        // Any other top-level token, such as an array or a string, is rejected with its token type
        // and path in the message.
        when (reader.peek()) {
            JsonReader.Token.NULL -> // Handle null object references
                return reader.nextNull() as BarcodeInstructionsContinueClicked?
            JsonReader.Token.BEGIN_OBJECT -> {
                reader.skipValue() // Skip the whole object
                result = BarcodeInstructionsContinueClicked
            }
            else -> throw JsonDataException(
                "Expected BEGIN_OBJECT but was " + reader.peek() + " at path " + reader.path
            )
        }
        return result
    }

    @Throws(java.io.IOException::class)
    override fun toJson(writer: JsonWriter, value: BarcodeInstructionsContinueClicked?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.beginObject()
            writer.name("name").value("barcode_instructions_screen_continue")
            writer.endObject()
        }
    }
}
