/*
 * Reads and writes one stack frame as a JSON object with function, module, filename and line.
 * Every key is optional: a missing or null key leaves its field null, unknown keys are skipped,
 * and so reading never fails for a missing field.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class CrashReportExtraAdapter : NamedJsonAdapter<CrashReport.Extra>("KotshiJsonAdapter(CrashReport.Extra)") {

    // The order here sets the indices selectName returns below, from 0 for function to 3 for line.
    private val options: JsonReader.Options = JsonReader.Options.of("function", "module", "filename", "line")

    override fun fromJson(reader: JsonReader): CrashReport.Extra? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        var function: String? = null
        var module: String? = null
        var filename: String? = null
        var line: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> function = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else reader.nextString()
                1 -> module = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else reader.nextString()
                2 -> filename = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else reader.nextString()
                // nextInt throws JsonDataException when the number cannot be held exactly as an
                // Int, e.g. 12.5.
                3 -> line = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else reader.nextInt()
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No required-field check runs, since all four fields of the frame are nullable.
        return CrashReport.Extra(function = function, module = module, filename = filename, line = line)
    }

    override fun toJson(writer: JsonWriter, value: CrashReport.Extra?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("function").value(value.function)
        writer.name("module").value(value.module)
        writer.name("filename").value(value.filename)
        writer.name("line").value(value.line)
        writer.endObject()
    }
}
