/*
 * Describes the crash report as nested value types: one payload with a message, a severity, an
 * optional feature, the device and a list of exceptions, each exception carrying its stack frames.
 */
package com.garsavex.sdk.internal

/** Crash report posted to /api/v2/crash-reports, carrying an ErrorReport's fields (ReportMapper). */
internal data class CrashReport(val payload: Payload) {
    data class Payload(
        val message: String,
        val severity: String,
        val feature: String?,
        val device: SentryReportDevice,
        val exceptions: List<Detail>
    )
    data class Detail(val type: String, val message: String?, val stacktrace: List<Extra>)
    data class Extra(val function: String?, val module: String?, val filename: String?, val line: Int?)
    data class SentryReportDevice(val name: String?, val brand: String?, val model: String?)
}
