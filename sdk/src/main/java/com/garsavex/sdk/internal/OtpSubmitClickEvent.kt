/*
 * A singleton BarcodeAnalyticsEvent with the fixed name "otp_submit_click".
 */
package com.garsavex.sdk.internal

internal object OtpSubmitClickEvent : BarcodeAnalyticsEvent("otp_submit_click")
