/*
 * Maps the singleton NFC CAN input screen event to and from JSON. Reading accepts null or any
 * object, whose contents are skipped, and writing emits only the fixed name key.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class NfcCanInputScreenShownJsonAdapter :
  NamedJsonAdapter<NfcCanInputScreenShown>(
      "KotshiJsonAdapter(NfcCanInputScreenShown)"
  ) {

  override fun fromJson(reader: JsonReader): NfcCanInputScreenShown? {
    return when (reader.peek()) {
      JsonReader.Token.NULL -> reader.nextNull<NfcCanInputScreenShown>()
      JsonReader.Token.BEGIN_OBJECT -> {
        // Any body, including a differing name, still yields the singleton.
        reader.skipValue()
        NfcCanInputScreenShown
      }
      else -> throw JsonDataException("Expected BEGIN_OBJECT but was " + reader.peek() + " at path " + reader.path)
    }
  }

  override fun toJson(writer: JsonWriter, value: NfcCanInputScreenShown?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("name").value("nfc_can_input_screen_shown")
    writer.endObject()
  }
}
