/*
 * Declares a single shared analytics event named error_screen_try_again_clicked, which has no
 * fields.
 */
package com.garsavex.sdk.internal

internal object ErrorScreenTryAgainClickedEvent : BarcodeAnalyticsEvent(
    name = "error_screen_try_again_clicked",
)
