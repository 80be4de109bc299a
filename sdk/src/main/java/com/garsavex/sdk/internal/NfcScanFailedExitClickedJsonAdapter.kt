/*
 * Writes NfcScanFailedExitClickedEvent as a JSON object whose only field is its constant name, and
 * reads it back from null or any object. Because the event has no state, reading just skips the
 * object and returns the one shared instance. Any other token raises JsonDataException.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

@Suppress(
 "UNCHECKED_CAST",
 "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
 "MemberVisibilityCanBePrivate",
 "DeprecatedCallableAddReplaceWith",
 "RedundantVisibilityModifier",
 "CanBeVal",
 "RemoveRedundantQualifierName",
 "ClassName",
 "REDUNDANT_PROJECTION",
 "VARIABLE_WITH_REDUNDANT_INITIALIZER",
)
internal class NfcScanFailedExitClickedJsonAdapter : NamedJsonAdapter<NfcScanFailedExitClickedEvent>("KotshiJsonAdapter(NfcScanFailedExitClicked)") {

  override fun toJson(writer: JsonWriter, value: NfcScanFailedExitClickedEvent?) {
    if (value == null) {
      writer.nullValue()
      return
    }

    writer.beginObject()
    writer.name("name")
    writer.value("nfc_scan_failed_exit_clicked")
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): NfcScanFailedExitClickedEvent? = when (reader.peek()) {
    JsonReader.Token.NULL -> reader.nextNull<NfcScanFailedExitClickedEvent>()
    JsonReader.Token.BEGIN_OBJECT -> {
      // Skipping the whole value keeps the reader aligned for whatever follows in the enclosing
      // JSON.
      reader.skipValue()
      com.garsavex.sdk.internal.NfcScanFailedExitClickedEvent
    }
    else -> {
     throw JsonDataException ("Expected BEGIN_OBJECT but was ${reader.peek()} at path ${reader.path}")
    }
  }

}
