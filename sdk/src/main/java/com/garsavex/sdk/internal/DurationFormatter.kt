package com.garsavex.sdk.internal

import java.util.Locale
import java.util.concurrent.TimeUnit

/** Formats a time left in milliseconds as minutes:seconds, e.g. 90500 gives "1:30". */
internal object DurationFormatter {
    fun format(millis: Long): String {
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis.coerceAtLeast(0))
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60)
    }
}

internal fun Long.formatDuration(): String = DurationFormatter.format(this)
