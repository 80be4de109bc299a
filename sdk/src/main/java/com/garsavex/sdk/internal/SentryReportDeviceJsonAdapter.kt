/*
 * Converts a crash-report device object to and from a JSON object with three optional string
 * fields: name, brand and model. fromJson reads each known key into a local, skips unknown keys
 * and null values, and builds the device from whatever was found, so a missing key leaves its
 * field null rather than failing. toJson writes the same three keys in a fixed order.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.IOException

internal class SentryReportDeviceJsonAdapter : NamedJsonAdapter<CrashReport.SentryReportDevice>("KotshiJsonAdapter(SentryReport.Device)") {

  /**
   * selectName returns 0, 1 or 2 for these names, and the when in fromJson maps those indices to
   * name, brand and model, so reordering this list changes which field each key fills.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "brand", "model")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): CrashReport.SentryReportDevice? = if (reader.peek() === JsonReader.Token.NULL) reader.nextNull() else {
    var _tmp_name: String? = null
    var _tmp_brand: String? = null
    var _tmp_model: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, but a repeated null is skipped and leaves it
      // as it was.
      when (reader.selectName(options)) {
        // A null must be skipped, since nextString throws on a null token.
        0 -> if (reader.peek() === JsonReader.Token.NULL) reader.skipValue() else _tmp_name = reader.nextString()
        1 -> if (reader.peek() === JsonReader.Token.NULL) reader.skipValue() else _tmp_brand = reader.nextString()
        2 -> if (reader.peek() === JsonReader.Token.NULL) reader.skipValue() else _tmp_model = reader.nextString()
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    CrashReport.SentryReportDevice(
        name = _tmp_name,
        brand = _tmp_brand,
        model = _tmp_model
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: CrashReport.SentryReportDevice?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    // All three keys are always written, and a null field is passed to writer.value as null.
    writer.beginObject()
    writer.name("name")
    writer.value(value.name)
    writer.name("brand")
    writer.value(value.brand)
    writer.name("model")
    writer.value(value.model)
    writer.endObject()
  }
}
