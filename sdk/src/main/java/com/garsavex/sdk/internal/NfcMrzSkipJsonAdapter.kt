/*
 * Maps the NfcMrzSkip singleton to {"name":"nfc_mrz_skip"}. Reading skips any object's whole
 * content and returns the singleton, and a JSON null yields null. Any other token throws
 * JsonDataException naming that token and the reader path.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class NfcMrzSkipJsonAdapter : NamedJsonAdapter<NfcMrzSkip>("KotshiJsonAdapter(NfcMrzSkip)") {

  override fun fromJson(reader: JsonReader): NfcMrzSkip? {
    return when (reader.peek()) {
      JsonReader.Token.NULL -> reader.nextNull<NfcMrzSkip>()
	  JsonReader.Token.BEGIN_OBJECT -> {
	    reader.skipValue()
	    NfcMrzSkip
	  }
	  else -> throw JsonDataException("Expected BEGIN_OBJECT but was " + reader.peek() + " at path " + reader.getPath())
	}
  }

  override fun toJson(writer: JsonWriter, value: NfcMrzSkip?) {
    if (value == null) {
      writer.nullValue()
    } else {
      writer.beginObject()
      writer.name("name").value("nfc_mrz_skip")
      writer.endObject()
    }
  }
}
