/*
 * Declares one logging method per severity level, from verbose to error, each taking a tag, a
 * message and an optional throwable.
 */
package com.garsavex.sdk.internal

internal interface LogSink {
    fun logVerbose(tag: String, msg: String, throwable: Throwable?)
    fun logDebug(tag: String, msg: String, throwable: Throwable?)
    fun logInfo(tag: String, msg: String, throwable: Throwable?)
    fun logWarning(tag: String, msg: String, throwable: Throwable?)
    fun logError(tag: String, msg: String, throwable: Throwable?)
}
