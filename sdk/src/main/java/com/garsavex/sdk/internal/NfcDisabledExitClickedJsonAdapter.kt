/*
 * Reads and writes the NfcDisabledExitClicked singleton, whose JSON form carries only its event
 * name.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class NfcDisabledExitClickedJsonAdapter : NamedJsonAdapter<NfcDisabledExitClicked>("KotshiJsonAdapter(NfcDisabledExitClicked)") {

    override fun fromJson(reader: JsonReader): NfcDisabledExitClicked? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        if (reader.peek() != JsonReader.Token.BEGIN_OBJECT) throw JsonDataException("Expected BEGIN_OBJECT but was " + reader.peek() + " at path " + reader.path)
        // skipValue at BEGIN_OBJECT consumes the whole object, nested values included, so its
        // fields are never checked; any object, even {}, yields the same instance.
        reader.skipValue()
        return NfcDisabledExitClicked
    }

    override fun toJson(writer: JsonWriter, value: NfcDisabledExitClicked?) {
        if (value == null) { writer.nullValue(); return }
        writer.beginObject()
        writer.name("name")
        writer.value("nfc_disabled_exit_clicked")
        writer.endObject()
    }
}
