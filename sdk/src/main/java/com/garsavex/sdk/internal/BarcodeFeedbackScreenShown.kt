/*
 * Analytics event "barcode_feedback_screen_shown": one shared instance, payload null.
 */
package com.garsavex.sdk.internal

internal object BarcodeFeedbackScreenShown : BaseEvent("barcode_feedback_screen_shown")
