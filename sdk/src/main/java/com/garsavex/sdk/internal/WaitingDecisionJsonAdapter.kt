/*
 * Reads and writes ConfigurationResponse.WaitingDecision as an object with two required numbers,
 * stepDelayMs and checkDelayMs. Unknown keys are skipped. If either is absent or null, reading
 * throws one JsonDataException naming the missing fields.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class WaitingDecisionJsonAdapter : NamedJsonAdapter<ConfigurationResponse.WaitingDecision>("KotshiJsonAdapter(ConfigurationResponse.WaitingDecision)") {

    private val options: JsonReader.Options = JsonReader.Options.of("stepDelayMs", "checkDelayMs")

    override fun fromJson(reader: JsonReader): ConfigurationResponse.WaitingDecision? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        var stepDelayMs: Long? = null
        var checkDelayMs: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is consumed here and left as null, so it fails in the
                // required-field check below rather than in nextLong.
                0 -> stepDelayMs = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else reader.nextLong()
                1 -> checkDelayMs = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else reader.nextLong()
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var errors: StringBuilder? = null
        // Both fields are checked before throwing, so one error names every missing field.
        if (stepDelayMs == null) errors = errors.appendNullableError("stepDelayMs")
        if (checkDelayMs == null) errors = errors.appendNullableError("checkDelayMs")
        if (errors != null) throw JsonDataException(errors.append(" (at path ").append(reader.path).append(')').toString())
        // The !! cannot fail here, since a null in either field has already thrown.
        val result = ConfigurationResponse.WaitingDecision(stepDelayMs = stepDelayMs!!, checkDelayMs = checkDelayMs!!)
        return result
    }

    override fun toJson(writer: JsonWriter, value: ConfigurationResponse.WaitingDecision?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        // Both values are written as numbers under the same keys fromJson reads.
        writer.name("stepDelayMs").value(value.stepDelayMs)
        writer.name("checkDelayMs").value(value.checkDelayMs)
        writer.endObject()
    }
}
