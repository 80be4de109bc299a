package com.garsavex.sdk.internal

/**
 * The SDK's tagged logger; every line goes to the sink installed in [LogTags.sink] (none: dropped).
 */
internal class Logger2(private val tag: String) {
    fun verbose(msg: String, throwable: Throwable? = null) { LogTags.sink?.logVerbose(tag, msg, throwable) }
    fun debug(msg: String, throwable: Throwable? = null) { LogTags.sink?.logDebug(tag, msg, throwable) }
    fun info(msg: String, throwable: Throwable? = null) { LogTags.sink?.logInfo(tag, msg, throwable) }
    fun warn(msg: String, throwable: Throwable? = null) { LogTags.sink?.logWarning(tag, msg, throwable) }
    fun error(msg: String, throwable: Throwable? = null) { LogTags.sink?.logError(tag, msg, throwable) }

    companion object {
        fun create(tag: String) = Logger2(tag)
    }
}
