/*
 * Converts Severity values to and from lowercase labels, with CRASH written as "fatal".
 */
package com.garsavex.sdk.internal

import javax.inject.Inject

internal class SeverityMapper @Inject constructor() {
    fun toLabel(severity: Severity) = when (severity) {
        Severity.CRASH -> "fatal"
        Severity.ERROR -> "error"
        Severity.WARNING -> "warning"
    }

    /**
     * Matching is case-sensitive, and any other label, such as "Fatal", becomes WARNING.
     */
    fun fromLabel(severity: String) = when (severity) {
        "fatal" -> Severity.CRASH
        "error" -> Severity.ERROR
        "warning" -> Severity.WARNING
        else -> Severity.WARNING
    }
}
