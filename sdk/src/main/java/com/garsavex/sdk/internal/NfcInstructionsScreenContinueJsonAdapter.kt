/*
 * Converts the data-less NfcInstructionsScreenContinue event with Moshi. Encoding gives
 * {"name":"nfc_instructions_screen_continue"}, and decoding maps null to null and any object to
 * the single instance.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.IOException

internal class NfcInstructionsScreenContinueJsonAdapter : NamedJsonAdapter<NfcInstructionsScreenContinue>("KotshiJsonAdapter(NfcInstructionsScreenContinue)") {

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): NfcInstructionsScreenContinue? {
    return when (reader.peek()) {
      JsonReader.Token.NULL -> reader.nextNull<NfcInstructionsScreenContinue>()
      // The event carries no data, so the whole object is skipped
      JsonReader.Token.BEGIN_OBJECT -> {
        reader.skipValue()
        NfcInstructionsScreenContinue
      }
      else -> throw JsonDataException(
          "Expected BEGIN_OBJECT but was " + reader.peek() + " at path " + reader.path)
    }
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: NfcInstructionsScreenContinue?) {
    if (value === null) {
      writer.nullValue()
    } else {
      writer.beginObject()
      // Reading never checks this value, so the name only takes effect on output.
      writer.name("name").value("nfc_instructions_screen_continue")
      writer.endObject()
    }
  }
}
