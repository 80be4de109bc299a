/*
 * Public analytics event with no arguments, named otp_resend.
 */
package com.garsavex.sdk.internal

object OtpResendEvent : NoArgsAnalyticsEvent(
    eventName = "otp_resend"
)
