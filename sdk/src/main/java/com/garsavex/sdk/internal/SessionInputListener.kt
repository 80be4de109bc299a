/*
 * Forwards each number-view event unchanged to a FeedbackListener obtained through dagger Lazy.
 * That listener is created on the first event, not when this class is injected.
 */
package com.garsavex.sdk.internal

import dagger.Lazy
import javax.inject.Inject

internal class SessionInputListener @Inject constructor(private val presenter: Lazy<FeedbackListener>) :
    NumberView.NumberViewListener {
    override fun onInputChanged(input: String) {
        presenter.get().onInputChanged(input)
    }

    override fun submitAadhaarNumber() {
        presenter.get().submitAadhaarNumber()
    }

    override fun showHelp() {
        presenter.get().showHelp()
    }
}
