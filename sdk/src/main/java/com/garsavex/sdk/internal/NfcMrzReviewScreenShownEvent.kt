package com.garsavex.sdk.internal

/**
 * analytics event, emitted when mrz review is shown to a user.
 */
object NfcMrzReviewScreenShownEvent : BarcodeAnalyticsEvent("nfc_mrz_review_screen_shown")
