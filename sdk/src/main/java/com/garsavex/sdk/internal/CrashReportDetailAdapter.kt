package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class CrashReportDetailAdapter : NamedJsonAdapter<CrashReport.Detail>("KotshiJsonAdapter(CrashReport.Detail)") {

    private val options: JsonReader.Options = JsonReader.Options.of("type", "message")

    override fun fromJson(reader: JsonReader): CrashReport.Detail? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        var type: String? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else reader.nextString()
                1 -> message = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else reader.nextString()
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var errors: StringBuilder? = null
        if (type == null) errors = errors.appendNullableError("type")
        if (errors != null) throw JsonDataException(errors.append(" (at path ").append(reader.path).append(')').toString())
        val result = CrashReport.Detail(type = type!!, message = message)
        return result
    }

    override fun toJson(writer: JsonWriter, value: CrashReport.Detail?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("type").value(value.type)
        writer.name("message").value(value.message)
        writer.endObject()
    }
}
