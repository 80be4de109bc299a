/*
 * A payload-free event named qr_code_feedback_continue, shared as one instance.
 */
package com.garsavex.sdk.internal

internal object QrCodeFeedbackContinue : BaseEvent("qr_code_feedback_continue")
