/*
 * Declares one shared analytics event instance for the front-document feedback screen.
 */
package com.garsavex.sdk.internal

internal object DocumentFrontFeedbackShownEvent : BarcodeAnalyticsEvent("document_front_feedback_screen_shown")
