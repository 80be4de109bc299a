/*
 * A singleton BarcodeAnalyticsEvent with the fixed name "portrait_feedback_screen_shown".
 */
package com.garsavex.sdk.internal

internal object PortraitFeedbackScreenShownEvent :
    BarcodeAnalyticsEvent("portrait_feedback_screen_shown")
