/*
 * Maps a field-less event object to and from JSON, accepting any object body when reading and
 * writing only a fixed name.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class NfcLocateTheChipIconScreenShownJsonAdapter : NamedJsonAdapter<NfcLocateChipIconScreenShown>("KotshiJsonAdapter(NfcLocateTheChipIconScreenShown)") {
  override fun fromJson(reader: JsonReader): NfcLocateChipIconScreenShown? {
    return when (reader.peek()) {
      // A JSON null reads as null; any other token that is not an object start throws.
      JsonReader.Token.NULL -> reader.nextNull()
      JsonReader.Token.BEGIN_OBJECT -> {
        // The whole object body is discarded, so any contents still yield the single shared
        // instance.
        reader.skipValue()
        NfcLocateChipIconScreenShown
      }
      else -> throw JsonDataException("Expected BEGIN_OBJECT but was " + reader.peek() + " at path " + reader.path)
    }
  }

  override fun toJson(writer: JsonWriter, value: NfcLocateChipIconScreenShown?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("name").value("nfc_locate_the_chip_icon_screen_shown")
    writer.endObject()
  }
}
