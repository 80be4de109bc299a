/*
 * Builds the internal report from a caller's error description, adding the current session state
 * and mapped severity and stack trace, then hands it to the sink.
 */
package com.garsavex.sdk.internal

import javax.inject.Inject

internal class ErrorReportSender @Inject constructor(
    private val errorRepository: ErrorReportSink,
    private val envRepository: SessionStateHolder,
    private val severityMapper: SeverityMapper,
    private val stackTraceMapper: ThrowableMapper
) {
    suspend fun report(args: ErrorReport) {
        // The fully qualified name selects the package-level ErrorReport, not the nested argument
        // class with the same name.
        val report = com.garsavex.sdk.internal.ErrorReport(
            args.message,
            severityMapper.toLabel(args.severity),
            args.feature?.displayName,
            envRepository.state,
            stackTraceMapper.mapThrowable(args.throwable)
        )

        errorRepository.send(report)
    }

    class ErrorReport(
        val message: String,
        val throwable: Throwable?,
        val severity: Severity,
        val feature: ErrorCategory?
    )
}
