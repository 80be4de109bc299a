/*
 * Analytics event "barcode_feedback_try_again": one shared instance, payload null.
 */
package com.garsavex.sdk.internal

internal object BarcodeFeedbackTryAgain : BaseEvent("barcode_feedback_try_again")
