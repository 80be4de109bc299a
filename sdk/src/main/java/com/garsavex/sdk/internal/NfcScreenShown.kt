package com.garsavex.sdk.internal

/**
 * Singleton BaseEvent identified solely by the fixed name it passes.
 */
internal object NfcScreenShown : BaseEvent("nfc_screen_shown")
