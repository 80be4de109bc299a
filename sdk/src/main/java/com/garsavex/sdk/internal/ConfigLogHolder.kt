/*
 * Holds one shared logger created for the ConfigComponent class, for reuse.
 */
package com.garsavex.sdk.internal

internal object ConfigLogHolder {
    val logger: Logger = Logger.LoggerFactory.forClass(ConfigComponent::class.java)
}
