/*
 * A singleton event with no payload, for the continue click on the CAN input screen.
 */
package com.garsavex.sdk.internal

internal object NfcCanInputContinueClicked : BaseEvent("nfc_can_input_continue_clicked")
