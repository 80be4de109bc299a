/*
 * Singleton analytics event with the fixed name nfc_disabled_screen_shown.
 */
package com.garsavex.sdk.internal

internal object NfcDisabledScreenShownEvent : BaseEvent(name = "nfc_disabled_screen_shown")
