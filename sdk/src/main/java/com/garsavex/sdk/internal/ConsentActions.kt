/*
 * Three no-argument callbacks, onPositive, onNegative and onProceed, extending
 * OtpView.EntryOptions.
 */
package com.garsavex.sdk.internal

internal interface ConsentActions : OtpView.EntryOptions {

    fun onPositive()
    fun onNegative()
    fun onProceed()

}
