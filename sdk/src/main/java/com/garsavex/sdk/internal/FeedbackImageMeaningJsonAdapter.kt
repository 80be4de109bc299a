/*
 * Converts the Meaning enum to and from the JSON strings OK, NOK and UNKNOWN, each spelled like
 * its constant.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import com.garsavex.sdk.internal.InflowResponse.Feedback.Image.Meaning

internal class FeedbackImageMeaningJsonAdapter : NamedJsonAdapter<Meaning>("KotshiJsonAdapter(InflowResponse.Feedback.Image.Meaning)") {
  private val options: JsonReader.Options = JsonReader.Options.of("OK", "NOK", "UNKNOWN")

  override fun fromJson(reader: JsonReader): Meaning? {
    if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
    // selectString returns the matching index in options or -1. On -1 the value is skipped and
    // read as UNKNOWN, so "MAYBE" becomes UNKNOWN rather than an error.
    val index = reader.selectString(options)
    return when (index) {
      0 -> Meaning.OK
      1 -> Meaning.NOK
      2 -> Meaning.UNKNOWN
      else -> Meaning.UNKNOWN.also { reader.skipValue() }
    }
  }

  override fun toJson(writer: JsonWriter, value: Meaning?) {
    when(value) {
      null -> writer.nullValue()
      Meaning.OK -> writer.value("OK")
      Meaning.NOK -> writer.value("NOK")
      Meaning.UNKNOWN -> writer.value("UNKNOWN")
    }
  }

}
