/*
 * Analytics event "barcode_instructions_screen_shown": one shared instance, payload null.
 */
package com.garsavex.sdk.internal

internal object BarcodeInstructionsScreenShownEvent : BaseEvent("barcode_instructions_screen_shown")
