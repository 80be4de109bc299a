/*
 * Converts Date values to and from JSON strings for Gson. A null Date is written as JSON null, and
 * a JSON null is read back as null. Each call builds its own formatter, so no SimpleDateFormat
 * state is shared between calls.
 */
package com.garsavex.demo

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Reads and writes the backend's dates as ISO-8601 UTC text, e.g. "2030-01-01T00:00:00.000Z".
 */
class DateTypeAdapter : TypeAdapter<Date>() {

    private fun format() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }

    override fun write(out: JsonWriter, value: Date?) {
        if (value == null) out.nullValue() else out.value(format().format(value))
    }

    override fun read(reader: JsonReader): Date? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        // Text that doesn't match the pattern makes parse throw ParseException instead of
        // returning null.
        return format().parse(reader.nextString())
    }
}
