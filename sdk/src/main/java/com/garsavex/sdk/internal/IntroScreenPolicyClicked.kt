/*
 * Singleton barcode analytics event with the fixed name intro_screen_policy_clicked.
 */
package com.garsavex.sdk.internal

internal object IntroScreenPolicyClicked : BarcodeAnalyticsEvent("intro_screen_policy_clicked")
