package com.garsavex.sdk.internal

import com.garsavex.Result
import com.garsavex.sdk.internal.NumberView.NumberViewListener
import dagger.Lazy
import javax.inject.Inject

internal class NumberFragmentCallbacks @Inject constructor(
    private val numberViewListener: NumberViewListener,
    private val presenter: Lazy<FeedbackListener>
) : ErrorStateView.ErrorActionListener {

    /**
     * The error's details are dropped; cancelling leaves the screen as its close does.
     */
    override fun onClose(error: Result.Error?) {
        numberViewListener.showHelp()
    }

    override fun onRetry() {
        // The presenter is resolved on the first retry, not at injection.
        presenter.get().onContinue()
    }
}
