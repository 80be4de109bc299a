/*
 * Declares the payload-free "nfc_not_supported_screen_shown" event as one shared object.
 */
package com.garsavex.sdk.internal

internal object NfcNotSupportedScreenShownEvent : BaseEvent("nfc_not_supported_screen_shown")
