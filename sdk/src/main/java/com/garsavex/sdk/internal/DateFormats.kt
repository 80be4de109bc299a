/*
 * Date parsing helpers and a confidence check for Mrz readings. A parse failure yields null
 * instead of an exception.
 */
package com.garsavex.sdk.internal

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

internal val shortDateFormat: SimpleDateFormat = SimpleDateFormat("yyMMdd", Locale.US)

private val isoDateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

internal fun parseIsoDate(date: String): Calendar? = date.parseDateOrNull(isoDateFormat)

/**
 * True only when all three confidences are present and strictly above 0.9, so a value of exactly
 * 0.9 fails.
 */
internal fun isConfident(mrz: Mrz): Boolean =
    mrz.allAboveThreshold(threshold = 0.9)

private fun String.parseDateOrNull(dateFormat: SimpleDateFormat): Calendar? =
    try {
        // A null parse result is treated like a failed parse.
        val parsed = dateFormat.parse(this) ?: return null
        Calendar.getInstance().apply { time = parsed }
    } catch (e: ParseException) {
        null
    }

private fun Mrz.allAboveThreshold(
    threshold: Double
): Boolean =
    listOf(documentNumberConfidence, dateOfBirthExpiryConfidence, dateOfBirthConfidence)
        .all { confidence -> confidence != null && confidence > threshold }
