/*
 * A singleton event with no payload, for the NFC-not-available screen appearing.
 */
package com.garsavex.sdk.internal

internal object NfcNotAvailableScreenShownEvent : BaseEvent("nfc_not_available_screen_shown")
