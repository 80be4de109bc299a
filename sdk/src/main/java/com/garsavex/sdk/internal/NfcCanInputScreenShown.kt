/*
 * A singleton event with no payload, for the CAN input screen appearing.
 */
package com.garsavex.sdk.internal

internal object NfcCanInputScreenShown : BaseEvent("nfc_can_input_screen_shown")
