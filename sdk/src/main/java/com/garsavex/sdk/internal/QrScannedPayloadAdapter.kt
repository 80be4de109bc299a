/*
 * Converts QrScanned.Payload to and from a JSON object with a numeric "time" and an "orientation"
 * handled by a DeviceOrientation adapter obtained from Moshi. Reading leaves absent or null fields
 * null and skips unknown keys. Writing emits "time" then "orientation" every time.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class QrScannedPayloadAdapter(
    moshi: Moshi
) : NamedJsonAdapter<QrScanned.Payload>("KotshiJsonAdapter(QrScanned.Payload)") {

    private val orientationAdapter: JsonAdapter<DeviceOrientation> = moshi.adapter<DeviceOrientation>(DeviceOrientation::class.java)

    private val options: JsonReader.Options = JsonReader.Options.of("time", "orientation")
    override fun fromJson(reader: JsonReader): QrScanned.Payload? {
        return if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull()
        } else {
            reader.beginObject()
            return run {
                var time: Long? = null
                var orientation: DeviceOrientation? = null
                while (reader.hasNext()) {
                    when (reader.selectName(options)) {
                        // A JSON null is skipped because nextLong cannot read it; time then stays
                        // null.
                        0 -> if (reader.peek() == JsonReader.Token.NULL) {
                            reader.skipValue()
                        } else {
                            time = reader.nextLong()
                        }
                        // Whatever the orientation adapter returns, including null, is stored
                        // without a check.
                        1 -> orientation = orientationAdapter.fromJson(reader)
                        -1 -> {
                            // Unknown name, skip it.
                            reader.skipName()
                            reader.skipValue()
                        }
                    }
                }
                reader.endObject()

                // Example: {"time": 1200, "extra": 1} yields time = 1200 and orientation = null,
                // with "extra" skipped.
                return QrScanned.Payload(
                    time = time,
                    orientation = orientation
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: QrScanned.Payload?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.apply {
                beginObject()
                name("time")
                value(value.time)
                name("orientation")
                orientationAdapter.toJson(writer, value.orientation)
                endObject()
            }
        }
    }
}
