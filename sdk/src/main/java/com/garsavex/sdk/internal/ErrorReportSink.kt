/*
 * A suspending destination for ErrorReport values; implementations decide how each report is sent.
 */
package com.garsavex.sdk.internal

internal interface ErrorReportSink {
    suspend fun send(report: ErrorReport)
}
