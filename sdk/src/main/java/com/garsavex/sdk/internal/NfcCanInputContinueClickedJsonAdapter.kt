/*
 * Maps the NfcCanInputContinueClicked singleton to a JSON object carrying only its fixed name, and
 * maps any JSON object back to that singleton.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class NfcCanInputContinueClickedJsonAdapter :
    NamedJsonAdapter<NfcCanInputContinueClicked>("KotshiJsonAdapter(NfcCanInputContinueClicked)") {
  /**
   * Whatever the object holds, the shared instance is returned. A non-object, non-null token
   * throws, naming the reader path.
   */
  override fun fromJson(reader: JsonReader): NfcCanInputContinueClicked? =
      when(reader.peek()) {
    JsonReader.Token.NULL -> reader.nextNull()
    JsonReader.Token.BEGIN_OBJECT -> {
      reader.skipValue()
      NfcCanInputContinueClicked
    }
    else -> {
      throw JsonDataException("""Expected BEGIN_OBJECT but was ${reader.peek()} at path ${reader.path}""")
    }
  }

  override fun toJson(writer: JsonWriter, value: NfcCanInputContinueClicked?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    // A non-null value always becomes an object with just the name key, which fromJson skips over
    // unread when it reads the object back.
    writer.beginObject()
    writer.name("name").value("nfc_can_input_continue_clicked")
    writer.endObject()
  }
}
