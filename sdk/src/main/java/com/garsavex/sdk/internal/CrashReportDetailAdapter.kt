/*
 * Reads and writes a crash report exception as a JSON object with type, message and stacktrace,
 * passing each frame to CrashReportExtraAdapter in turn. Unknown keys are skipped. A missing type
 * or stacktrace makes fromJson throw one JsonDataException that names every missing field and the
 * reader's path.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class CrashReportDetailAdapter : NamedJsonAdapter<CrashReport.Detail>("KotshiJsonAdapter(CrashReport.Detail)") {
    // Built without a Moshi (as BuiltInAdapterFactory builds it): the frames go through their own adapter directly.
    private val frameAdapter = CrashReportExtraAdapter()
    // The order here sets the indices selectName returns below: 0 type, 1 message, 2 stacktrace.
    private val options: JsonReader.Options = JsonReader.Options.of("type", "message", "stacktrace")

    override fun fromJson(reader: JsonReader): CrashReport.Detail? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        var type: String? = null
        var message: String? = null
        var stacktrace: List<CrashReport.Extra>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null leaves type null, so "type": null fails the check below
                // just as a missing key does.
                0 -> type = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else reader.nextString()
                1 -> message = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else reader.nextString()
                2 -> stacktrace = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else {
                    reader.beginArray()
                    val frames = ArrayList<CrashReport.Extra>()
                    // A null element in the array throws at once, because the list holds only
                    // non-null frames.
                    while (reader.hasNext()) frames.add(frameAdapter.fromJson(reader) ?: throw JsonDataException("Null frame at path ${reader.path}"))
                    reader.endArray()
                    frames
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var errors: StringBuilder? = null
        // errors stays null until a field is missing, and both checks run before the throw, so one
        // message can name type and stacktrace together.
        if (type == null) errors = errors.appendNullableError("type")
        if (stacktrace == null) errors = errors.appendNullableError("stacktrace")
        if (errors != null) throw JsonDataException(errors.append(" (at path ").append(reader.path).append(')').toString())
        // The non-null assertions hold because any null field has already thrown above.
        val result = CrashReport.Detail(type = type!!, message = message, stacktrace = stacktrace!!)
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
        writer.name("stacktrace")
        writer.beginArray()
        // Frames are written in list order; an empty list gives an empty array.
        value.stacktrace.forEach { frameAdapter.toJson(writer, it) }
        writer.endArray()
        writer.endObject()
    }
}
