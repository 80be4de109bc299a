/*
 * Defines the analytics event named "barcode_feedback_continue".
 */
package com.garsavex.sdk.internal

internal object BarcodeFeedbackContinue : BaseEvent("barcode_feedback_continue")
