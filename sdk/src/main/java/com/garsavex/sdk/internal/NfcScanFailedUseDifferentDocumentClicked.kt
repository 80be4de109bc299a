/*
 * Singleton BaseEvent carrying the fixed name for choosing a different document after an NFC scan
 * failure.
 */
package com.garsavex.sdk.internal

internal object NfcScanFailedUseDifferentDocumentClicked : BaseEvent("nfc_scan_failed_use_different_document_clicked")
