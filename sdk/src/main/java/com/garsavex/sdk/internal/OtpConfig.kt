package com.garsavex.sdk.internal

/**
 * Default limits are three validation attempts, three request attempts and an interval of 60.
 */
internal data class OtpConfig(
    val maxOTPValidationAttempts: Int = 3,
    val minOTPRequestInterval: Long = 60L,
    val maxOTPRequestAttempts: Int = 3
)
