/*
 * Singleton analytics event named "document_and_face_instructions_screen_shown", defined by name
 * alone.
 */
package com.garsavex.sdk.internal

internal object DocumentAndFaceInstructionsScreenShownEvent : BarcodeAnalyticsEvent(
    name = "document_and_face_instructions_screen_shown"
)
