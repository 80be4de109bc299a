/*
 * Analytics event with no arguments, named nfc_scan_timeout.
 */
package com.garsavex.sdk.internal

internal object NfcScanTimeoutEvent : NoArgsAnalyticsEvent(
    eventName = "nfc_scan_timeout"
)
