/*
 * A singleton event identified only by passport_signature_feedback_try_again_clicked.
 */
package com.garsavex.sdk.internal

internal object PassportSignatureFeedbackTryAgainClickedEvent : BaseEvent("passport_signature_feedback_try_again_clicked")
