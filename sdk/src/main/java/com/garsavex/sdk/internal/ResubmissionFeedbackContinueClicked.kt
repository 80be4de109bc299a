/*
 * Singleton BaseEvent identified only by its fixed event name.
 */
package com.garsavex.sdk.internal

internal object ResubmissionFeedbackContinueClicked : BaseEvent("resubmission_feedback_continue_clicked")
