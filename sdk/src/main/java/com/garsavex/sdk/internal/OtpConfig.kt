/*
 * Defaults allow three validation attempts and three request attempts, with a minimum request
 * interval of 60.
 */
package com.garsavex.sdk.internal

internal data class OtpConfig(
    val maxOtpValidationAttempts: Int = 3,
    val minOtpRequestInterval: Long = 60L,
    val maxOtpRequestAttempts: Int = 3
)
