package com.garsavex.sdk.internal

internal object LoggerProvider {
    /**
     * One shared logger, tagged with ComponentFactory rather than with this object.
     */
    private val logger: Logger2 = Logger2.forClass(ComponentFactory::class.java)

    fun getLogger(): Logger2 = logger
}
