/*
 * Singleton barcode event with a fixed name and no payload.
 */
package com.garsavex.sdk.internal

object BarcodeInstructionsContinueClicked : BarcodeAnalyticsEvent(
        name = "barcode_instructions_screen_continue"
)
