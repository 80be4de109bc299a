/*
 * Reads and writes QrAcceptedEvent.Payload as a JSON object with "attempts", "time" and
 * "orientation" keys. The two counters are read and written directly as longs, while orientation
 * goes through the DeviceOrientation adapter supplied by Moshi. Any key left out of the input
 * comes back as null.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.IOException

internal class QrAcceptedPayloadJsonAdapter(
  moshi: Moshi
) : NamedJsonAdapter<QrAcceptedEvent.Payload>(
    "KotshiJsonAdapter(QrAccepted.Payload)"
) {
  private val orientationAdapter: JsonAdapter<DeviceOrientation> = moshi.adapter(DeviceOrientation::class.java)

  /**
   * The order here sets the indices 0, 1 and 2 that fromJson matches, so a new key needs its
   * branch at the same position.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "attempts",
      "time",
      "orientation"
  )

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): QrAcceptedEvent.Payload? {
    if (reader.peek() === JsonReader.Token.NULL) {
      return reader.nextNull()
    }
    reader.beginObject()
    var _attempts: Long? = null
    var _time: Long? = null
    var _orientation: DeviceOrientation? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null is consumed without assigning, which leaves _attempts null; nextLong throws
        // if the value cannot be read as a long.
        0 -> if (reader.peek() === JsonReader.Token.NULL) reader.skipValue() else _attempts = reader.nextLong()
        1 -> if (reader.peek() === JsonReader.Token.NULL) reader.skipValue() else _time = reader.nextLong()
        2 -> _orientation = orientationAdapter.fromJson(reader)
        -1 -> { reader.skipName() // Unknown name, skip it.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return QrAcceptedEvent.Payload(
        attempts = _attempts,
        time = _time,
        orientation = _orientation
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: QrAcceptedEvent.Payload?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("attempts")
    writer.value(value.attempts)
    writer.name("time")
    writer.value(value.time)
    writer.name("orientation")
    orientationAdapter.toJson(writer, value.orientation)
    writer.endObject()
  }
}
