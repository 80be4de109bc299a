/*
 * Submits error reports by mapping each one once, then posting it to the API and, only for crash
 * severity, tracking an analytics message that embeds the mapped report, with both steps running
 * concurrently.
 */
package com.garsavex.sdk.internal

import javax.inject.Inject

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

internal class ReportSubmitter @Inject constructor(
    private val api: VerificationApi,
    private val reportMapper: ReportMapper,
    private val analytics: Analytics,
    private val severityMapper: SeverityMapper,
) : ErrorReportSink {

    /**
     * coroutineScope waits for both children; if either one throws, the other is cancelled and the
     * exception reaches the caller.
     */
    override suspend fun send(errorReport: ErrorReport) = coroutineScope {
        val postingReport = reportMapper.map(errorReport)
        joinAll(
            launch {
                api.postCrashReport(postingReport)
            },
            launch {
                if (severityMapper.fromLabel(errorReport.severity) == Severity.CRASH) {
                    trackAnalytics(
                        SdkMessage.create("SDK crash report:\n$postingReport"),
                        analytics
                    )
                }
            }
        )
    }
}
