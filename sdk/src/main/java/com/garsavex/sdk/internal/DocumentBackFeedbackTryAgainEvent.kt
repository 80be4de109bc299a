/*
 * Declares the payload-free "document_back_feedback_try_again" event as one shared object.
 */
package com.garsavex.sdk.internal

internal object DocumentBackFeedbackTryAgainEvent : BaseEvent("document_back_feedback_try_again")
