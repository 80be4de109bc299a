/*
 * Singleton event built from just the name qr_code_feedback_try_again.
 */
package com.garsavex.sdk.internal

internal object QrCodeFeedbackTryAgain : BaseEvent("qr_code_feedback_try_again")
