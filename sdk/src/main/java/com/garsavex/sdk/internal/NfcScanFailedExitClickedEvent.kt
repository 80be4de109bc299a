/*
 * Singleton analytics event with the fixed name nfc_scan_failed_exit_clicked.
 */
package com.garsavex.sdk.internal

internal object NfcScanFailedExitClickedEvent : BaseEvent("nfc_scan_failed_exit_clicked")
