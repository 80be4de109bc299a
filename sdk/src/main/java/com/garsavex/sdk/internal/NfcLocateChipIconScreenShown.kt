package com.garsavex.sdk.internal

/**
 * Singleton BaseEvent whose only content is its fixed event name.
 */
internal object NfcLocateChipIconScreenShown : BaseEvent("nfc_locate_the_chip_icon_screen_shown")
