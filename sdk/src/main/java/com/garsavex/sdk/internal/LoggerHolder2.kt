package com.garsavex.sdk.internal

/**
 * Built once, on first access to this object, for SdkLogTarget rather than this holder.
 */
internal object LoggerHolder2 {
    val logger: Logger = Logger.forClass(SdkLogTarget::class.java)
}
