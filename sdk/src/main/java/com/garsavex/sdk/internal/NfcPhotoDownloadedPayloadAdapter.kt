/*
 * Reads and writes the payload of NfcPhotoDownloadedEvent as an object with two optional long
 * timings. Both fields may be absent or null on input and are then passed on as null, so this
 * reader has no error path of its own. Unknown keys are skipped, and writing always emits both
 * keys.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class NfcPhotoDownloadedPayloadAdapter() : 
    NamedJsonAdapter<NfcPhotoDownloadedEvent.Payload>("KotshiJsonAdapter(NfcPhotoDownloaded.Payload)") {
    
    

    private val options: JsonReader.Options = JsonReader.Options.of("time_elapsed", "time_since_step_start")

    public override fun fromJson(reader: JsonReader): NfcPhotoDownloadedEvent.Payload? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull<NfcPhotoDownloadedEvent.Payload>()
        }

        reader.beginObject()
        var timeElapsed_: Long? = null
        var timeSinceStepStart_: Long? = null
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                0 -> {
                    // An explicit null is consumed and leaves the field null instead of reaching
                    // nextLong, which would throw on it. A value that nextLong cannot read as a
                    // long, such as 2.5, still throws.
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        // If the key repeats, the last value wins.
                        timeElapsed_ = reader.nextLong()
                    }
                }
                1 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        timeSinceStepStart_ = reader.nextLong()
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
        return NfcPhotoDownloadedEvent.Payload (
            timeElapsed = timeElapsed_,
            timeSinceStepStart = timeSinceStepStart_
         )
    }

    public override fun toJson(writer: JsonWriter, value: NfcPhotoDownloadedEvent.Payload?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.beginObject()
            writer.name("time_elapsed")
            // A null timing is handed to the writer's null handling rather than written as a
            // number.
            writer.value(value.timeElapsed)
            writer.name("time_since_step_start")
            writer.value(value.timeSinceStepStart)

            writer.endObject()
        }
    }

}
