/*
 * Converts the data-less NfcScanStarted event with Moshi. It writes an object carrying only its
 * name and reads null as null and any object as the single instance.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.IOException

internal class NfcScanStartedJsonAdapter : NamedJsonAdapter<NfcScanStarted>("KotshiJsonAdapter(NfcScanStarted)") {

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): NfcScanStarted? {
    return when (reader.peek()) {
      JsonReader.Token.NULL -> reader.nextNull<NfcScanStarted>()
      // The event carries no data, so the whole object is skipped
      JsonReader.Token.BEGIN_OBJECT -> {
        reader.skipValue()
        NfcScanStarted
      }
      else -> throw JsonDataException(
          "Expected BEGIN_OBJECT but was " + reader.peek() + " at path " + reader.path)
    }
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: NfcScanStarted?) {
    if (value === null) {
      writer.nullValue()
    } else {
      writer.beginObject()
      // fromJson skips the whole object without reading this field, so a differing name still
      // decodes.
      writer.name("name").value("nfc_scan_started")
      writer.endObject()
    }
  }
}
