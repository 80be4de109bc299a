/*
 * Writes the NfcCanHelpOkClickedEvent singleton as {"name":"nfc_can_help_ok_clicked"}. Reading
 * returns that singleton for any object and null for null.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class NfcCanHelpOkClickedJsonAdapter : NamedJsonAdapter<NfcCanHelpOkClickedEvent>("KotshiJsonAdapter(NfcCanHelpOkClicked)") {
  // The name value is not compared on read, so {} and {"name":"other"} both yield the event;
  // non-object tokens throw.
  override fun fromJson(reader: JsonReader): NfcCanHelpOkClickedEvent? = when (reader.peek()) {
    JsonReader.Token.NULL -> reader.nextNull()
    JsonReader.Token.BEGIN_OBJECT -> { reader.skipValue(); NfcCanHelpOkClickedEvent }
    else -> throw JsonDataException("Expected BEGIN_OBJECT but was " + reader.peek() + " at path " + reader.path)
  }

  override fun toJson(writer: JsonWriter, value: NfcCanHelpOkClickedEvent?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("name").value("nfc_can_help_ok_clicked")
    writer.endObject()
  }


}
