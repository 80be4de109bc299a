package com.garsavex.sdk.internal

/**
 * The OTP call that retry repeats.
 */
internal enum class OtpState {
    RetrySendOtp,
    RetryResendConsent
}
