/*
 * Holds one logger, created once for LoggedComponent, and hands it to every caller.
 */
package com.garsavex.sdk.internal

internal object LoggerProvider2 {
    private val LOGGER: Logger = Logger.LoggerFactory.forClass(LoggedComponent::class.java)

    fun getLogger(): Logger {
        return LOGGER
    }
}
