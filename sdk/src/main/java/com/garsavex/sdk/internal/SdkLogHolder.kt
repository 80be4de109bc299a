/*
 * Holds one logger for SdkLogTarget, created when the object first loads.
 */
package com.garsavex.sdk.internal

internal object SdkLogHolder {
    val logger: Logger = Logger.forClass(SdkLogTarget::class.java)
}
