/*
 * A singleton event with no payload, for choosing a different document after NFC-not-supported.
 */
package com.garsavex.sdk.internal

internal object NfcNotSupportedUseDifferentDocumentClicked : BaseEvent("nfc_not_supported_use_different_document_clicked")
