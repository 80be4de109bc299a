package com.garsavex.sdk.internal

internal object ConfigLogHolder {
    /**
     * Single shared logger, tagged with the ConfigComponent class.
     */
    val logger: Logger2 = Logger2.LoggerFactory.forClass(ConfigComponent::class.java)
}
