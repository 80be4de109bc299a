package com.garsavex.sdk.internal

import dagger.Lazy
import javax.inject.Inject

/**
 * Forwards number-view events to the presenter, which is only created on the first callback.
 */
class SessionInputListener @Inject constructor(private val presenter: Lazy<FeedbackListener>) :
    NumberView.NumberViewListener {
    override fun forwardInput(input: String) {
        presenter.get().forwardInput(input)
    }

    override fun onFinish() {
        presenter.get().onFinish()
    }

    override fun onCancel() {
        presenter.get().onCancel()
    }
}
