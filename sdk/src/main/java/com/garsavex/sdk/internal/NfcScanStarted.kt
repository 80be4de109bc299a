/*
 * Stateless singleton analytics event identified only by its fixed name.
 */
package com.garsavex.sdk.internal

internal object NfcScanStarted : BarcodeAnalyticsEvent("nfc_scan_started")
