/*
 * Maps the singleton NfcNotAvailableScreenShownEvent to and from a JSON object. The object holds
 * no data, so decoding checks only that an object or null is present. Encoding writes just a name
 * field.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class NfcNotAvailableScreenShownAdapter() :
    NamedJsonAdapter<NfcNotAvailableScreenShownEvent>("KotshiJsonAdapter(NfcNotAvailableScreenShown)")
    {
  override fun fromJson(reader: JsonReader): NfcNotAvailableScreenShownEvent? {
    if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
    // Anything other than an object, such as a string or an array, is rejected here.
    if (reader.peek() != JsonReader.Token.BEGIN_OBJECT) {
      throw JsonDataException("Expected BEGIN_OBJECT but was " + reader.peek() + " at path " + reader.getPath())
    }
    // The object carries no data, so its content is skipped
    reader.skipValue()
    return NfcNotAvailableScreenShownEvent
  }

  override fun toJson(writer: JsonWriter, value: NfcNotAvailableScreenShownEvent?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    // Writes {"name":"nfc_not_available_screen_shown"}. Reading does not look at this field, so {}
    // also decodes to the event.
    writer.name("name").value("nfc_not_available_screen_shown")
    writer.endObject()
  }
}
