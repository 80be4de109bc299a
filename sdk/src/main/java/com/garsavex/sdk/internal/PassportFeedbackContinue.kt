/*
 * Payload-free event named passport_feedback_continue, one shared object instance.
 */
package com.garsavex.sdk.internal

internal object PassportFeedbackContinue : BaseEvent("passport_feedback_continue")
