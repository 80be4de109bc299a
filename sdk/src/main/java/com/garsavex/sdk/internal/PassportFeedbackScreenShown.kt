/*
 * A singleton event identified only by the name passport_feedback_screen_shown.
 */
package com.garsavex.sdk.internal

internal object PassportFeedbackScreenShown : BaseEvent("passport_feedback_screen_shown")
