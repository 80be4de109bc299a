/*
 * Singleton event that passes the name nfc_instructions_screen_continue to BaseEvent.
 */
package com.garsavex.sdk.internal

object NfcInstructionsScreenContinue : BaseEvent("nfc_instructions_screen_continue")
