/*
 * Gives callers a tag-carrying Logger whose level methods forward to the shared LogTags.sink, and
 * do nothing while no sink is set. The many factory names in LoggerFactory and in the companion
 * all end in the string-tag constructor; the class forms use the class's simple name as the tag.
 * The companion also keeps one shared logger tagged "Garsavex".
 */
package com.garsavex.sdk.internal

internal typealias LoggerFactory = Logger.LoggerFactory

/**
 * The SDK's tagged logger; every line goes to the sink installed in [LogTags.sink] (none: dropped).
 */
internal class Logger(private val tag: String) {
    /**
     * The sink is read on every call, so a sink installed or removed later also affects loggers
     * created earlier.
     */
    fun verbose(msg: String, throwable: Throwable? = null) { LogTags.sink?.logVerbose(tag, msg, throwable) }
    fun debug(msg: String, throwable: Throwable? = null) { LogTags.sink?.logDebug(tag, msg, throwable) }
    fun info(msg: String, throwable: Throwable? = null) { LogTags.sink?.logInfo(tag, msg, throwable) }
    fun warn(msg: String, throwable: Throwable? = null) { LogTags.sink?.logWarning(tag, msg, throwable) }
    fun error(msg: String, throwable: Throwable? = null) { LogTags.sink?.logError(tag, msg, throwable) }
    /**
     * log and d both write at debug level, and e writes at error level.
     */
    fun log(msg: String, throwable: Throwable? = null) = debug(msg, throwable)
    fun d(msg: String) = debug(msg)
    fun e(msg: String, throwable: Throwable? = null) = error(msg, throwable)

    /** The factory under the names the callers use; each returns a logger tagged with the name or class. */
    object LoggerFactory {
        fun create(tag: String) = Logger(tag)
        // The tag is simpleName, so an anonymous class gets an empty tag.
        fun create(type: Class<*>) = Logger(type.simpleName)
        fun forClass(type: Class<*>) = create(type)
        fun forTag(tag: String) = create(tag)
        fun createLogger(tag: String) = create(tag)
        fun get(type: Class<*>) = create(type)
        fun getLogger(type: Class<*>) = create(type)
        operator fun invoke(tag: String) = create(tag)
    }

    companion object {
        /**
         * Created once with the companion. get() and getInstance() return this same object, while
         * get(tag) builds a new logger on every call.
         */
        private val sdk = Logger("Garsavex")

        fun create(tag: String) = Logger(tag)
        fun create(type: Class<*>) = LoggerFactory.create(type)
        fun forClass(type: Class<*>) = LoggerFactory.create(type)
        fun getLogger(tag: String) = create(tag)
        fun getLogger(type: Class<*>) = LoggerFactory.create(type)
        fun get() = sdk
        fun get(tag: String) = create(tag)
        fun get(type: Class<*>) = LoggerFactory.create(type)
        fun getInstance() = sdk
    }
}
