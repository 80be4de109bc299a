/*
 * Converts Mrz to and from a JSON object with nested "values" and "confidence" objects, each
 * handled by its own adapter obtained from Moshi at construction. Reading collects whichever of
 * the two keys appear and skips the rest. It builds Mrz with any absent field left null. Writing
 * always emits both keys in that order.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class MrzAdapter(
    moshi: Moshi
) : NamedJsonAdapter<Mrz>("KotshiJsonAdapter(Mrz)") {

    private val valuesAdapter: JsonAdapter<Mrz.MrzValues> = moshi.adapter<Mrz.MrzValues>(Mrz.MrzValues::class.java)
    private val confidenceAdapter: JsonAdapter<Mrz.MrzConfidence> = moshi.adapter<Mrz.MrzConfidence>(Mrz.MrzConfidence::class.java)

    // Branch 0 reads "values" and branch 1 reads "confidence", so reordering this list would swap
    // them.
    private val options: JsonReader.Options = JsonReader.Options.of("values", "confidence")
    override fun fromJson(reader: JsonReader): Mrz? {
        return if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull()
        } else {
            reader.beginObject()
            return run {
                var values: Mrz.MrzValues? = null
                var confidence: Mrz.MrzConfidence? = null
                while (reader.hasNext()) {
                    when (reader.selectName(options)) {
                        0 -> values = valuesAdapter.fromJson(reader)
                        1 -> confidence = confidenceAdapter.fromJson(reader)
                        -1 -> {
                            // Unknown name, skip it.
                            reader.skipName()
                            reader.skipValue()
                        }
                    }
                }
                reader.endObject()

                // No field is required, so {} yields Mrz(values = null, confidence = null).
                return Mrz(
                    values = values,
                    confidence = confidence
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: Mrz?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.apply {
                beginObject()
                name("values")
                // Null nested values are passed to the delegate adapters as they are, so how they
                // are written depends on those adapters.
                valuesAdapter.toJson(writer, value.values)
                name("confidence")
                confidenceAdapter.toJson(writer, value.confidence)
                endObject()
            }
        }
    }
}
