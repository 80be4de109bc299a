/*
 * Callbacks for flow lifecycle events; only onError receives data, an Aadhaar validation result.
 */
package com.garsavex.sdk.internal

import com.garsavex.sdk.internal.AadhaarNumberValidator.AadhaarValidationResult

internal interface FlowListener {
    fun onStart()
    fun onReady()
    fun onError(error: AadhaarValidationResult)
    fun onClose()
    fun onFinish()
    fun onBack()
    fun onRetry()
}
