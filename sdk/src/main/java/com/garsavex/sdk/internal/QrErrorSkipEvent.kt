/*
 * A singleton BarcodeAnalyticsEvent with the fixed name "qr_error_skip".
 */
package com.garsavex.sdk.internal

internal object QrErrorSkipEvent : BarcodeAnalyticsEvent("qr_error_skip")
