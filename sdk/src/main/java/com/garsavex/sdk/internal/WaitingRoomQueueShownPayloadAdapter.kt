/*
 * Converts WaitingRoomQueueShown.Payload to and from a JSON object with two optional long fields:
 * estimated wait in seconds and queue length. Missing or null values become null and unknown keys
 * are skipped, so reading never fails because a field is absent. Writing always emits both keys.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class WaitingRoomQueueShownPayloadAdapter() : 
    NamedJsonAdapter<WaitingRoomQueueShown.Payload>("KotshiJsonAdapter(WaitingRoomQueueShown.Payload)") {
    
    

    private val options: JsonReader.Options = JsonReader.Options.of("estimated_time_seconds", "queue_length")

    public override fun fromJson(reader: JsonReader): WaitingRoomQueueShown.Payload? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull<WaitingRoomQueueShown.Payload>()
        }

        reader.beginObject()
        var estimatedTimeSeconds_: Long? = null
        var queueLength_: Long? = null
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                0 -> {
                    // Null is consumed with skipValue because nextLong would throw on it, and the
                    // field then stays null.
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        // A value that nextLong cannot read as a long, such as 1.5 or text, throws
                        // instead.
                        estimatedTimeSeconds_ = reader.nextLong()
                    }
                }
                1 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        // If the key repeats, the last value wins.
                        queueLength_ = reader.nextLong()
                    }
                }
                -1 -> {
                    // Unknown name, skip it along with its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WaitingRoomQueueShown.Payload (
            estimatedTimeSeconds = estimatedTimeSeconds_,
            queueLength = queueLength_
         )
    }

    public override fun toJson(writer: JsonWriter, value: WaitingRoomQueueShown.Payload?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.beginObject()
            writer.name("estimated_time_seconds")
            // A null is handed to the writer, which decides how it appears in the output.
            writer.value(value.estimatedTimeSeconds)
            writer.name("queue_length")
            writer.value(value.queueLength)

            writer.endObject()
        }
    }

}
