/*
 * A singleton analytics event with nothing but its fixed name.
 */
package com.garsavex.sdk.internal

internal object DocumentFrontFeedbackTryAgain : BaseEvent("document_front_feedback_try_again")
