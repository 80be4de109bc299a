/*
 * Singleton BaseEvent carrying the fixed name for passport feedback try-again.
 */
package com.garsavex.sdk.internal

internal object PassportFeedbackTryAgain : BaseEvent("passport_feedback_try_again")
