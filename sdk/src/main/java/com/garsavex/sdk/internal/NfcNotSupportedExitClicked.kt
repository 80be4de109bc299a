/*
 * A singleton event with no payload, for the exit click on the NFC-not-supported screen.
 */
package com.garsavex.sdk.internal

internal object NfcNotSupportedExitClicked : BaseEvent("nfc_not_supported_exit_clicked")
