/*
 * Extends NumberViewListener with four callbacks that take no arguments and return nothing.
 */
package com.garsavex.sdk.internal

import com.garsavex.sdk.internal.NumberView.NumberViewListener

internal interface FeedbackListener : NumberViewListener {
    fun onCancel()
    fun onRetry()
    fun onContinue()
    fun onFinish()
}
