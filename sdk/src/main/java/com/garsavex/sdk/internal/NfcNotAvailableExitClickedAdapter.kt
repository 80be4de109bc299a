/*
 * Writes the NfcNotAvailableExitClicked singleton as an object holding only a name tag, and reads
 * any JSON object back as that same singleton.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

@Suppress("UNCHECKED_CAST", "ConvertSecondaryConstructorToPrimary", "UNUSED_ANONYMOUS_PARAMETER", "NestedLambdaShadowedImplicitParameter", "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "RemoveRedundantBackticks", "LargeClass", "LongMethod", "PropertyName")
internal class NfcNotAvailableExitClickedAdapter : NamedJsonAdapter<NfcNotAvailableExitClicked>("KotshiJsonAdapter(NfcNotAvailableExitClicked)") {
  public override fun fromJson(reader: JsonReader): NfcNotAvailableExitClicked? {
    when {
      reader.peek() == JsonReader.Token.NULL -> return reader.nextNull()
      reader.peek() == JsonReader.Token.BEGIN_OBJECT -> {
        // The object's contents are skipped without any check, so both {} and {"name":"anything"}
        // yield the singleton, while a string or an array throws.
        reader.skipValue()
        return NfcNotAvailableExitClicked
      }
      else -> throw JsonDataException("Expected BEGIN_OBJECT but was " + reader.peek() + " at " +
          "path " + reader.getPath())
    }
  }

  public override fun toJson(writer: JsonWriter, value: NfcNotAvailableExitClicked?) {
    if (value == null) {
      writer.nullValue()
    } else {
      writer.beginObject()
      // fromJson never checks this tag, so a round trip succeeds whatever value it holds.
      writer.name("name").value("nfc_not_available_exit_clicked")
      writer.endObject()
    }
  }
}
