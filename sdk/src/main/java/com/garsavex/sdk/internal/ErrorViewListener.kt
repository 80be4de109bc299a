package com.garsavex.sdk.internal

import com.garsavex.Result
import javax.inject.Inject

/**
 * The one-time-code screen's error view: retry repeats the call that failed, cancel leaves the
 * screen as its close does.
 */
internal class ErrorViewListener @Inject constructor(
    private val listener: OtpView.EntryOptions
) : ErrorStateView.ErrorActionListener {

    override fun onRetry() = listener.retry()

    override fun onClose(error: Result.Error?) = listener.onPause()
}
