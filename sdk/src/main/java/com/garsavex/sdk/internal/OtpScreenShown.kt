/*
 * A singleton event with no payload, for the one-time-code screen appearing.
 */
package com.garsavex.sdk.internal

internal object OtpScreenShown : BaseEvent("otp_screen_shown")
