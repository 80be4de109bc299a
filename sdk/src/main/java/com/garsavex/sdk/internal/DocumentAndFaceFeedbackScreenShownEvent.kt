/*
 * A singleton BarcodeAnalyticsEvent with the fixed name "document_and_face_feedback_screen_shown".
 */
package com.garsavex.sdk.internal

internal object DocumentAndFaceFeedbackScreenShownEvent :
    BarcodeAnalyticsEvent("document_and_face_feedback_screen_shown")
