/*
 * Turns throwables into messages, logs warnings and errors locally, and forwards each one as an
 * error report with a severity and an optional category. Every public entry point ends in
 * sendReport, which sends the report on the injected scope and dispatcher.
 */
package com.garsavex.sdk.internal

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ErrorReporterImpl @Inject constructor(
    private val sendErrorReport: ErrorReportSender,
    private val mainDispatcher: CoroutineDispatcher,
    private val scope: CoroutineScope
) : ErrorReporter {

    private val logger = LogTags.errorTag

    override fun logWarning(error: Throwable, feature: ErrorCategory) {
        val msg = describeError(error)
        logWarning(error, msg, feature)
    }

    /**
     * Unlike the other overloads, this one skips the local logger and reports with CRASH severity
     * and no category.
     */
    override fun logError(error: Throwable) {
        val msg = describeError(error)
        sendReport(ErrorReportSender.ErrorReport(msg, error, Severity.CRASH, null))
    }

    override fun logWarning(error: Throwable, message: String?, feature: ErrorCategory?) {
        val text = message ?: describeError(error)
        logger.warn(text, error)
        sendReport(ErrorReportSender.ErrorReport(text, error, Severity.WARNING, feature))
    }

    override fun logError(error: Throwable, feature: ErrorCategory) {
        logError(error, describeError(error), feature)
    }

    /**
     * For IllegalStateException("boom") this yields "IllegalStateException: boom", and a null
     * message gives "IllegalStateException: null".
     */
    private fun describeError(error: Throwable): String =
        "${error.javaClass.simpleName}: ${error.message}"

    override fun logError(error: Throwable, message: String?, feature: ErrorCategory?) {
        val text = message ?: describeError(error)
        logger.error(text, error)
        sendReport(ErrorReportSender.ErrorReport(text, error, Severity.ERROR, feature))
    }

    /**
     * Returns without waiting, and the report is sent later in a coroutine on mainDispatcher.
     */
    private fun sendReport(errorReport: ErrorReportSender.ErrorReport) {
        scope.launch(mainDispatcher) {
            sendErrorReport.report(errorReport)
        }
    }
}
