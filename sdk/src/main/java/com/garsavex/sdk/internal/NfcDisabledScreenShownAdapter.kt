/*
 * Serializes the NfcDisabledScreenShownEvent singleton as an object carrying only its name, and
 * reads any JSON object back as that singleton.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class NfcDisabledScreenShownAdapter : NamedJsonAdapter<NfcDisabledScreenShownEvent>("KotshiJsonAdapter(NfcDisabledScreenShown)") {

  override fun fromJson(reader: JsonReader): NfcDisabledScreenShownEvent? {
    return if (reader.peek() !== JsonReader.Token.NULL) {
      if (reader.peek() !== JsonReader.Token.BEGIN_OBJECT) throw JsonDataException("Expected BEGIN_OBJECT but was ${reader.peek()} at path ${reader.getPath()}")
      // The whole object is skipped unchecked, so its name or any other field does not affect the
      // result.
      reader.skipValue()
      NfcDisabledScreenShownEvent
    } else {
      reader.nextNull<NfcDisabledScreenShownEvent>()
    }
  }

  override fun toJson(writer: JsonWriter, value: NfcDisabledScreenShownEvent?) {
    if (value == null) {
      writer.nullValue()
    } else {
      writer.beginObject()
      writer.name("name").value("nfc_disabled_screen_shown")
      writer.endObject()
    }
  }
}
