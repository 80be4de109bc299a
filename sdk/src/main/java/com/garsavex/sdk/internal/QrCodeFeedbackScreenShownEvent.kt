/*
 * Singleton event that passes the fixed name qr_code_feedback_screen_shown to BaseEvent.
 */
package com.garsavex.sdk.internal

internal object QrCodeFeedbackScreenShownEvent: BaseEvent("qr_code_feedback_screen_shown")
