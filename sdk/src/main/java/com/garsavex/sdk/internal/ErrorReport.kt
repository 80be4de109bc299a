/*
 * Holds one error event as plain data: a message, severity, an optional feature, device info, and
 * exceptions that each carry their own stack frames.
 */
package com.garsavex.sdk.internal

internal class ErrorReport(
    val message: String,
    val severity: String,
    val feature: String?,
    val device: DeviceInfo,
    val exceptions: List<ExceptionInfo>
) {
    class ExceptionInfo(
        val type: String,
        val message: String?,
        val stacktrace: List<StackFrameInfo>
    )

    class StackFrameInfo(
        val function: String,
        val module: String,
        val filename: String?,
        val line: Int
    )
}
