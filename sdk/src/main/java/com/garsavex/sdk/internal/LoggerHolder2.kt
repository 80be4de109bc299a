package com.garsavex.sdk.internal

/**
 * Built once, on first access to this object, for SdkLogTarget rather than this holder.
 */
internal object LoggerHolder2 {
    val logger: Logger2 = Logger2.forClass(SdkLogTarget::class.java)
}
