/*
 * Turns a throwable and its chain of causes into error-report exception entries, each carrying its
 * mapped stack frames. The list runs from the root cause outward.
 */
package com.garsavex.sdk.internal

import javax.inject.Inject

internal class ThrowableMapper @Inject constructor() {
    fun mapThrowable(from: Throwable?): List<ErrorReport.ExceptionInfo> {
        val throwableInfos = mutableListOf<ErrorReport.ExceptionInfo>()

        // Tracks throwables already visited so that a cycle in the causes stops the loop. For
        // example, A caused by B caused by A yields only two entries.
        val memory = mutableSetOf<Throwable>()
        var current: Throwable? = from
        while (current != null && !memory.contains(current)) {
            throwableInfos.add(
                ErrorReport.ExceptionInfo(
                    type = current.javaClass.name,
                    message = current.message,
                    stacktrace = mapStackTrace(current.stackTrace),
                )
            )
            memory.add(current)
            current = current.cause
        }
        // The list is reversed so the deepest cause comes first: A caused by B gives [B, A]. A
        // null input gives an empty list.
        return throwableInfos.reversed()
    }

    private fun mapStackTrace(from: Array<StackTraceElement>): List<ErrorReport.StackFrameInfo> {
        // Frames are reversed as well, putting the outermost caller first and the throwing frame
        // last. Line numbers of zero or below, which mean unknown or native, are reported as 1.
        return from.map { element ->
            ErrorReport.StackFrameInfo(
                function = element.methodName,
                module = element.className,
                filename = element.fileName,
                line = element.lineNumber.coerceAtLeast(1)
            )
        }.reversed()
    }
}
