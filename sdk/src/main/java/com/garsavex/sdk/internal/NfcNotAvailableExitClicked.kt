/*
 * A singleton event with no payload, for the exit click on the NFC-not-available screen.
 */
package com.garsavex.sdk.internal

internal object NfcNotAvailableExitClicked : BaseEvent("nfc_not_available_exit_clicked")
