/*
 * Singleton event identified only by the fixed name string it passes to BaseEvent.
 */
package com.garsavex.sdk.internal

internal object NfcConnectionLostUseDifferentDocumentClicked : BaseEvent("nfc_connection_lost_use_different_document_clicked")
