/*
 * Shares one logger, tagged with ComponentFactory's class, with every caller.
 */
package com.garsavex.sdk.internal

internal object LoggerProvider {
    private val logger: Logger = Logger.forClass(ComponentFactory::class.java)

    fun getLogger(): Logger = logger
}
