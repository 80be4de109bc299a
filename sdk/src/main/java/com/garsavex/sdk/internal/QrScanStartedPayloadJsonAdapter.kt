/*
 * Reads and writes the QR scan start payload, a time number and a device orientation, neither of
 * which is required. Orientation is handled in both directions by an adapter taken from the given
 * Moshi instance at construction, while time is read and written directly as a long.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class QrScanStartedPayloadJsonAdapter(
    moshi: Moshi
) : NamedJsonAdapter<QrScanStarted.Payload>("KotshiJsonAdapter(QrScanStarted.Payload)") {
  private val orientationAdapter: JsonAdapter<DeviceOrientation> = moshi.adapter(DeviceOrientation::class.javaObjectType)

  private val options = JsonReader.Options.of(
      "time",
      "orientation")

  override fun fromJson(reader: JsonReader): QrScanStarted.Payload? {
    if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
    var time: Long? = null
    var orientation: DeviceOrientation? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null time is skipped and stays null, as does an absent one.
          if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else time = reader.nextLong()
        }
        1 -> {
          orientation = orientationAdapter.fromJson(reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // There is no presence check, so an empty object yields a payload with both fields null.
    return QrScanStarted.Payload(time, orientation)
  }

  override fun toJson(writer: JsonWriter, value: QrScanStarted.Payload?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("time")
    writer.value(value.time)
    writer.name("orientation")
    orientationAdapter.toJson(writer, value.orientation)
    writer.endObject()
  }
}
