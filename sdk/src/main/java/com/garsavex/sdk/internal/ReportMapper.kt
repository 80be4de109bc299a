package com.garsavex.sdk.internal

import javax.inject.Inject

/**
 * Turns an [ErrorReport] into the [CrashReport] posted to /api/v2/crash-reports (the frames of all its exceptions
 * in one stack trace).
 */
internal class ReportMapper @Inject constructor() {
    fun map(report: ErrorReport) = CrashReport(
        CrashReport.Payload(
            report.message,
            report.severity,
            report.feature,
            CrashReport.SentryReportDevice(report.device.deviceName, report.device.brand, report.device.model),
            report.exceptions.map { CrashReport.Detail(it.type, it.message) },
            report.exceptions.flatMap { e -> e.stacktrace.map { CrashReport.Extra(it.function, it.module, it.filename, it.line) } },
        )
    )
}
