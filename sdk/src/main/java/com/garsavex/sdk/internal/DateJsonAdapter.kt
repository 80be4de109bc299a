/*
 * Converts dates to and from one fixed UTC pattern with milliseconds and a literal Z. Each call
 * builds its own SimpleDateFormat, since that class keeps mutable state and is not thread-safe.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Dates as RFC 3339 UTC strings with milliseconds, e.g. 2024-05-01T12:30:00.000Z. */
internal class DateJsonAdapter : JsonAdapter<Date>() {
    private fun format() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    override fun fromJson(reader: JsonReader): Date? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        val text = reader.nextString()
        // parse with a ParsePosition returns null instead of throwing when the text does not match
        // the pattern from its start, so the null is turned into a JsonDataException.
        return format().parse(text, ParsePosition(0)) ?: throw JsonDataException("Not a date: $text at path ${reader.path}")
    }

    override fun toJson(writer: JsonWriter, value: Date?) {
        if (value == null) writer.nullValue() else writer.value(format().format(value))
    }
}
