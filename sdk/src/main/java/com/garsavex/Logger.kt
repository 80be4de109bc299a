package com.garsavex

/**
 * Receives the SDK's log lines once set with [Sdk.setLogger]; [priority] is an android.util.Log level.
 */
interface Logger {
    fun log(priority: Int, tag: String, message: String)
}
