/*
 * A singleton event with no payload, for the NFC instructions screen appearing.
 */
package com.garsavex.sdk.internal

internal object NfcInstructionsScreenShownEvent : BaseEvent("nfc_instructions_screen_shown")
