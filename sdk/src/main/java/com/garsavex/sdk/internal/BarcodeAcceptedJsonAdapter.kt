/*
 * Reads and writes BarcodeAcceptedEvent as a JSON object holding a nested payload and a fixed
 * name. fromJson walks the object's fields by their index in fieldOptions. It hands payload to the
 * Moshi AnalyticsPayload adapter, discards name, and then copies the payload onto a default event.
 * toJson writes the name constant, then the payload.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

@Suppress("ClassName")
internal class BarcodeAcceptedJsonAdapter(moshi: Moshi) : NamedJsonAdapter<BarcodeAcceptedEvent>("KotshiJsonAdapter(BarcodeAccepted)") {

    private val payloadAdapter = moshi.adapter<AnalyticsPayload>(AnalyticsPayload::class.java)

    // selectName returns these positions: 0 for payload and 1 for name, or -1 for any other key.
    private val fieldOptions: JsonReader.Options = JsonReader.Options.of("payload", "name")

    override fun fromJson(reader: JsonReader): BarcodeAcceptedEvent? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull<BarcodeAcceptedEvent>()
        }
        reader.beginObject()

        var payload: AnalyticsPayload? = null
        // Tracks whether the key appeared, because a null payload alone cannot tell an absent key
        // from an explicit null.
        var _ifPayload: Boolean = false
        while (reader.hasNext()) {
            val index = reader.selectName(fieldOptions)
            if (index == -1) {
                reader.skipName()
                reader.skipValue()
                continue
            }
            when (index) {
                0 -> {
                    payload = payloadAdapter.fromJson(reader)
                    _ifPayload = true
                }
                // The name value is consumed but never checked, so any name string is accepted.
                1 -> reader.nextString()
                else -> {}
            }
        }
        reader.endObject()
        var result = BarcodeAcceptedEvent()
        // An absent payload keeps the default from BarcodeAcceptedEvent(). A present one overrides it,
        // even when null.
        result = result.copy(payload = if (_ifPayload) payload else result.payload)
        return result
    }

    override fun toJson(writer: JsonWriter, value: BarcodeAcceptedEvent?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("name").value("barcode_accepted")
        writer.name("payload")
        payloadAdapter.toJson(writer, value.payload)
        writer.endObject()
    }

}
