/*
 * Singleton analytics event named "error_screen_exit_clicked", defined by name alone.
 */
package com.garsavex.sdk.internal

internal object ErrorScreenExitClickedEvent : BarcodeAnalyticsEvent(
    name = "error_screen_exit_clicked"
)
