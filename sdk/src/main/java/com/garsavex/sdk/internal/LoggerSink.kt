/*
 * Adapts LogSink to the caller's Logger by mapping each level to its android.util.Log priority
 * constant.
 */
package com.garsavex.sdk.internal

import android.util.Log
import com.garsavex.Logger

/**
 * Hands the SDK's log lines to the caller's [Logger], tags prefixed with [tag].
 */
internal class LoggerSink(private val logger: Logger, private val tag: String) : LogSink {
    override fun logVerbose(tag: String, msg: String, throwable: Throwable?) = log(Log.VERBOSE, tag, msg, throwable)
    override fun logDebug(tag: String, msg: String, throwable: Throwable?) = log(Log.DEBUG, tag, msg, throwable)
    override fun logInfo(tag: String, msg: String, throwable: Throwable?) = log(Log.INFO, tag, msg, throwable)
    override fun logWarning(tag: String, msg: String, throwable: Throwable?) = log(Log.WARN, tag, msg, throwable)
    override fun logError(tag: String, msg: String, throwable: Throwable?) = log(Log.ERROR, tag, msg, throwable)

    private fun log(priority: Int, tag: String, msg: String, throwable: Throwable?) {
        // With this.tag "SDK" and a line tag "Camera", the tag is "SDK/Camera". A throwable is not
        // passed on separately; its stack trace is appended to the message after a newline.
        logger.log(priority, "${this.tag}/$tag", if (throwable == null) msg else msg + "\n" + Log.getStackTraceString(throwable))
    }
}
