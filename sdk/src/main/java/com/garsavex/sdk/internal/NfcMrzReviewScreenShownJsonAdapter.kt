/*
 * Maps the singleton NfcMrzReviewScreenShownEvent to and from JSON. Null reads as null, any object
 * reads as the singleton with its body skipped, and other tokens throw JsonDataException. Writing
 * emits an object holding just the event name.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.IOException

internal class NfcMrzReviewScreenShownJsonAdapter : NamedJsonAdapter<NfcMrzReviewScreenShownEvent>("KotshiJsonAdapter(NfcMrzReviewScreenShown)") {

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): NfcMrzReviewScreenShownEvent? {
    val value: NfcMrzReviewScreenShownEvent? = when (reader.peek()) {
      JsonReader.Token.NULL -> reader.nextNull()
      JsonReader.Token.BEGIN_OBJECT -> {
        // The object's fields, including the name, are not checked.
        reader.skipValue()
        NfcMrzReviewScreenShownEvent
      }
      else -> throw JsonDataException("Expected BEGIN_OBJECT but was ${reader.peek()} at path ${reader.path}")
    }

    return value
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: NfcMrzReviewScreenShownEvent?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("name").value("nfc_mrz_review_screen_shown")
    writer.endObject()
  }

}
