/*
 * Declares a single-instance BaseEvent subclass carrying the name string
 * "aadhaar_error_continue_clicked".
 */
package com.garsavex.sdk.internal

internal object AadhaarErrorContinueClickedEvent : BaseEvent("aadhaar_error_continue_clicked")
