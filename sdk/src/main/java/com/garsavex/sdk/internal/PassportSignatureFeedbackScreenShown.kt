/*
 * A singleton event identified only by passport_signature_feedback_screen_shown.
 */
package com.garsavex.sdk.internal

internal object PassportSignatureFeedbackScreenShown : BaseEvent("passport_signature_feedback_screen_shown")
