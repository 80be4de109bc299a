/*
 * Callbacks for cancelling, confirming, or choosing a reason whose code may be null.
 */
package com.garsavex.sdk.internal

internal interface DecisionReasonListener {
    fun onCancel()
    fun onReasonSelected(reasonCode: Int?, isFromDecision: Boolean)
    fun onConfirm()
}
