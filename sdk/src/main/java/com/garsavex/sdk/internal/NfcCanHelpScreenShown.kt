/*
 * Defines the analytics event named "nfc_can_help_screen_shown".
 */
package com.garsavex.sdk.internal

internal object NfcCanHelpScreenShown : BaseEvent("nfc_can_help_screen_shown")
