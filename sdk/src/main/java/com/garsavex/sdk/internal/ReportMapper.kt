/*
 * Copies an error report into the crash-report payload. It carries the message, severity, feature,
 * the device's name, brand and model, and each exception with its stack frames, keeping their
 * order.
 */
package com.garsavex.sdk.internal

import javax.inject.Inject

/**
 * Turns an [ErrorReport] into the [CrashReport] posted to /api/v2/crash-reports.
 */
internal class ReportMapper @Inject constructor() {
    fun map(report: ErrorReport) = CrashReport(
        CrashReport.Payload(
            report.message,
            report.severity,
            report.feature,
            CrashReport.SentryReportDevice(report.device.deviceName, report.device.brand, report.device.model),
            report.exceptions.map { e ->
                CrashReport.Detail(e.type, e.message, e.stacktrace.map { CrashReport.Extra(it.function, it.module, it.filename, it.line) })
            },
        )
    )
}
