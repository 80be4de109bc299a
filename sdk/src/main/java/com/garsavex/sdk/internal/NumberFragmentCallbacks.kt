package com.garsavex.sdk.internal

import com.garsavex.Result
import dagger.Lazy
import javax.inject.Inject

internal class NumberFragmentCallbacks @Inject constructor(
    private val numberViewListener: NumberViewListener,
    private val presenter: Lazy<FeedbackListener>
) : ErrorStateView.ErrorActionListener {

    /**
     * The error's details are dropped; the listener is only told that one occurred.
     */
    override fun onError(error: Result.Error) {
        numberViewListener.onError()
    }

    override fun onNumberChanged() {
        // The presenter is resolved on the first number change, not at injection.
        presenter.get().onContinue()
    }
}
