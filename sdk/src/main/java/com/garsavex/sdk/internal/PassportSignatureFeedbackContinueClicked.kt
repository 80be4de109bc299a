/*
 * A singleton event identified only by passport_signature_feedback_continue_clicked.
 */
package com.garsavex.sdk.internal

internal object PassportSignatureFeedbackContinueClicked : BaseEvent("passport_signature_feedback_continue_clicked")
