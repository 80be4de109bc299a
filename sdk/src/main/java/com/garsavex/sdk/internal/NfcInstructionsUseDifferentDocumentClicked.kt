/*
 * Stateless singleton analytics event identified only by its fixed name.
 */
package com.garsavex.sdk.internal

internal object NfcInstructionsUseDifferentDocumentClicked
    : BarcodeAnalyticsEvent("nfc_instructions_use_different_document_clicked")
