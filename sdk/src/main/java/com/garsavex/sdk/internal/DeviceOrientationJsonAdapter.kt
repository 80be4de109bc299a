/*
 * Maps the DeviceOrientation constants to the JSON strings "portrait" and "landscape" and back.
 * JSON null passes through as a Kotlin null in both directions.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

/** JsonAdapter for [DeviceOrientation]. */
internal class DeviceOrientationJsonAdapter() : NamedJsonAdapter<DeviceOrientation>("KotshiJsonAdapter(DeviceOrientation)") {

  private val options: JsonReader.Options = JsonReader.Options.of("portrait", "landscape")

  override fun fromJson(reader: JsonReader): DeviceOrientation? {
    val result: DeviceOrientation?
    if (reader.peek() === JsonReader.Token.NULL) {
      result = reader.nextNull<DeviceOrientation?>()
    } else {
      // selectString returns the index of the match in options, so the order given to Options.of
      // must match these branches. Any other string gives -1, which leads to the error.
      result = when (reader.selectString(options)) {
        0 -> DeviceOrientation.PORTRAIT

        1 -> DeviceOrientation.LANDSCAPE

        else -> {
          throw JsonDataException("Expected one of [portrait, landscape] but was ${reader.nextString()} at path ${reader.path}")
        }

      }
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value: DeviceOrientation?) {
    when (value) {
      null -> writer.nullValue()
      DeviceOrientation.PORTRAIT -> writer.value("portrait")
      DeviceOrientation.LANDSCAPE -> writer.value("landscape")
    }
  }
}
