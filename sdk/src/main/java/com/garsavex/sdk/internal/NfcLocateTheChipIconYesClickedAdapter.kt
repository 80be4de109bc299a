/*
 * Handles JSON for the NfcLocateChipIconYesClicked singleton. Reading returns null for JSON null
 * and the singleton for any object, whose contents are skipped; writing emits an object with only
 * a fixed name field.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class NfcLocateTheChipIconYesClickedAdapter : NamedJsonAdapter<NfcLocateChipIconYesClicked>("KotshiJsonAdapter(NfcLocateTheChipIconYesClicked)") {
    override fun fromJson(reader: JsonReader): NfcLocateChipIconYesClicked? {
        when (reader.peek()) {
            JsonReader.Token.NULL -> return reader.nextNull()
            JsonReader.Token.BEGIN_OBJECT -> {
                reader.skipValue()
                return NfcLocateChipIconYesClicked
            }
            else -> throw JsonDataException("Expected BEGIN_OBJECT but was ${reader.peek()} at path ${reader.path}")
        }
    }

    override fun toJson(writer: JsonWriter, value: NfcLocateChipIconYesClicked?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.beginObject()
            // This name string is written but never checked when reading.
            writer.name("name").value("nfc_locate_the_chip_icon_yes_clicked")
            writer.endObject()
        }
    }
}
