/*
 * Drives an OTP screen: it starts the model, mirrors its progress and loading flows onto the view,
 * and maps each send or resend outcome to view updates, analytics events or navigation to error
 * type 34. Coroutines run in a scope that exists only between onNegative and onProceed, since
 * every launch goes through scope?. The state field records which request last ended retryable,
 * and retry() replays that request.
 */
package com.garsavex.sdk.internal

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

@ScreenScope
internal class OtpPresenterImpl @Inject constructor(
    private val view: dagger.Lazy<ViewCallbacks>,
    private val model: OtpModel,
    private val analytics: Analytics,
    private val mainDispatcher: CoroutineDispatcher,
    private val navigationManager: NavigationManager
) : ConsentActions {

    /**
     * Never reset here. It is compared with model.status on each resendConsent call.
     */
    private var resendCount = 0
    /**
     * Never reset here; once it reaches model.attempts, every further Cancelled result also goes
     * to the error screen.
     */
    private var attempts = 0
    // Action to repeat when retry() is called
    private var state: OtpState? = null
    /**
     * Null before onNegative and after onProceed, so the launches in observeFlows, sendOtp and
     * resendConsent are skipped then.
     */
    private var scope: CoroutineScope? = null

    override fun onNegative() {
        scope = CoroutineScope(mainDispatcher)
        model.start()
        observeFlows()
        analytics.sendEvent(StepResultFactory.getInfoStep())
    }

    override fun onPause() {
        view.get().onCancel()
    }

    override fun onPositive() {
        view.get().onCancel()
    }

    override fun onProceed() {
        model.cancel()
        // Cancelling stops both flow collectors and any send or resend coroutine still waiting for
        // its result.
        scope?.cancel()
        scope = null
    }

    override fun goBack() {
        navigationManager.showErrorType(34)
    }


    fun observeFlows() {
        scope?.launch {
            model.progressFlow.collect {
                view.get().setTimeLeft(it)
            }
        }
        scope?.launch {
            model.loadingFlow.collect {
                view.get().setButtonEnabled(it)
            }
        }

    }

    override fun sendOtp() {
        analytics.sendEvent(StepResultFactory.getHintStep())
        view.get().setButtonEnabled(false)
        // Cleared before the request, so retry() does nothing unless this call ends in Loading.
        state = null
        scope?.launch {
            when (model.awaitStatus()) {
                ScreenState.Loading -> {
                    state = OtpState.RetrySendOtp
                    view.get().onDone()
                }
                is ScreenState.Cancelled -> {
                    analytics.sendEvent(StepResultFactory.getHelpStep())
                    // Counts Cancelled results. Once the count reaches model.attempts,
                    // showErrorType(34) runs instead of re-enabling the button.
                    attempts++
                    if (attempts >= model.attempts) {
                        // With model.attempts = 3, the first two Cancelled results reset the view
                        // and re-enable the button, and the third shows the error.
                        navigationManager.showErrorType(34)
                    } else {
                        view.get().onReset()
                        view.get().setButtonEnabled(true)
                    }
                }
                ScreenState.Failed -> {
                    analytics.sendEvent(StepResultFactory.getTipStep())
                    view.get().onRetry()
                    view.get().setButtonEnabled(true)
                }
                ScreenState.Retry -> {
                    navigationManager.showErrorType(34)
                }
                ScreenState.Idle -> {
                    LogTags.aadhaarTag.info("OTP sending succeeded")
                    view.get().onPause()
                }
                else -> {}
            }
        }
    }

    override fun resendConsent() {
        analytics.sendEvent(StepResultFactory.getWarningStep())
        state = null
        view.get().onResume()
        // Equality, not >=, so onDestroy fires only on the call where the count equals
        // model.status; with status 2, the second resend triggers it and the third does not.
        resendCount++

        if (resendCount == model.status) {
            view.get().onDestroy()
        }
        scope?.launch {
            when (model.awaitResult()) {
                Outcome.Nothing -> {
                    LogTags.aadhaarTag.info("Resend consent succeeded")
                    model.reset()
                }
                Outcome.Unspecified -> {
                    // Only Unspecified makes a resend retryable; every other outcome leaves state
                    // null.
                    state = OtpState.RetryResendConsent
                    view.get().onDone()
                }
                is Outcome.Failure -> {
                    LogTags.aadhaarTag.e("Resend consent failed, invalid phone number")
                    navigationManager.showErrorType(34)
                }
                is Outcome.Cancellation -> {
                    LogTags.aadhaarTag.e("Resend consent failed, upstream error")
                    navigationManager.showErrorType(34)
                }
                else -> {
                    LogTags.aadhaarTag.e("Resend consent failed")
                    view.get().onError()
                }
            }
        }
    }

    override fun retry() {
        // Each branch calls back into sendOtp or resendConsent, which clear state first, so a
        // second retry does nothing unless the replayed request again ends retryable.
        when (state) {
            OtpState.RetryResendConsent -> {
                view.get().onStop()
                resendConsent()
            }
            OtpState.RetrySendOtp -> {
                view.get().onStop()
                sendOtp()
            }
            else -> {}
        }
    }

    override fun submitCode(code: String) {
        // The code is passed to reportError and the view is told it is complete without waiting
        // for any result.
        model.reportError(code)
        view.get().onCompleted()
    }
}
