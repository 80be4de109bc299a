/*
 * Singleton analytics event named "portrait_instructions_screen_shown", defined by name alone.
 */
package com.garsavex.sdk.internal

internal object PortraitInstructionsScreenShownEvent : BarcodeAnalyticsEvent(
    name = "portrait_instructions_screen_shown"
)
