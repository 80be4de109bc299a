/*
 * Stateless singleton analytics event identified only by its fixed name.
 */
package com.garsavex.sdk.internal

internal object OtpMismatchError : BarcodeAnalyticsEvent("otp_mismatch_error")
