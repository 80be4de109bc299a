/*
 * A singleton BarcodeAnalyticsEvent named "passport_signature_context_screen_continue_clicked".
 */
package com.garsavex.sdk.internal

internal object PassportSignatureContinueClickedEvent :
    BarcodeAnalyticsEvent("passport_signature_context_screen_continue_clicked")
