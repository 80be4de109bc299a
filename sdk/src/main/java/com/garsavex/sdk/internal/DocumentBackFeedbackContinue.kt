/*
 * A singleton analytics event that carries nothing beyond its name.
 */
package com.garsavex.sdk.internal

internal object DocumentBackFeedbackContinue : BaseEvent("document_back_feedback_continue")
