/*
 * A singleton analytics event that passes only its name to BaseEvent.
 */
package com.garsavex.sdk.internal

internal object DocumentBackFeedbackScreenShown : BaseEvent(
  name = "document_back_feedback_screen_shown"
)
