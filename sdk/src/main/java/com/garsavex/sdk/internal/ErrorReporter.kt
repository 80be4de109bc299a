/*
 * Declares ways to log a throwable as an error or a warning, optionally with a message and an
 * ErrorCategory.
 */
package com.garsavex.sdk.internal

interface ErrorReporter {
    fun logError(error: Throwable)
    fun logError(error: Throwable, feature: ErrorCategory)
    fun logError(error: Throwable, message: String?, feature: ErrorCategory?)
    fun logWarning(error: Throwable, feature: ErrorCategory)
    fun logWarning(error: Throwable, message: String?, feature: ErrorCategory?)
}
