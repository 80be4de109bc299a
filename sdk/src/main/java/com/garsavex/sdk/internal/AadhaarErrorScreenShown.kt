/*
 * Declares a singleton event whose BaseEvent name string is aadhaar_error_screen_shown.
 */
package com.garsavex.sdk.internal

internal object AadhaarErrorScreenShown : BaseEvent("aadhaar_error_screen_shown")
