/*
 * Singleton BaseEvent whose only content is the fixed event name passed below.
 */
package com.garsavex.sdk.internal

internal object DocumentFrontFeedbackContinueEvent : BaseEvent("document_front_feedback_continue")
