/*
 * Declares a single shared analytics event named quit_session_button_clicked, which has no fields.
 */
package com.garsavex.sdk.internal

internal object QuitSessionButtonClickedEvent : BarcodeAnalyticsEvent(
    name = "quit_session_button_clicked",
)
