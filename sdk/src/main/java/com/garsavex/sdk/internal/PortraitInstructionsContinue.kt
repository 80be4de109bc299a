/*
 * Singleton analytics event sent when the portrait instructions screen continues.
 */
package com.garsavex.sdk.internal

internal object PortraitInstructionsContinue :
    BarcodeAnalyticsEvent("portrait_instructions_screen_continue")
