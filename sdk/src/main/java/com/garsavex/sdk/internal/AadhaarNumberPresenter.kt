/*
 * Drives an Aadhaar number entry screen. Typed text is stored in the shared StringProperty and
 * checked by AadhaarNumberValidator on submit. A valid number is sent through AadhaarInputSender
 * on a coroutine scope bound to the main dispatcher. That scope exists only between onRetry, which
 * creates it, and onFinish, which cancels and clears it, so a submission outside that window makes
 * no request. The send outcome decides the next step: clear the stored number and go forward,
 * report an invalid number, ask NavigationManager for error type 34, or call the view.
 */
package com.garsavex.sdk.internal

import com.garsavex.sdk.internal.AadhaarNumberValidator.AadhaarValidationResult.ERROR_INVALID_AADHAAR_NUMBER
import com.garsavex.sdk.internal.AadhaarNumberValidator.AadhaarValidationResult.VALID_AADHAAR_NUMBER
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

@ScreenScope
internal class AadhaarNumberPresenter @Inject constructor(
    private val view: dagger.Lazy<FlowListener>,
    private val model: StringProperty,
    private val analytics: Analytics,
    private val mainDispatcher: CoroutineDispatcher,
    private val sendAadhaarInput: AadhaarInputSender,
    private val verificationState: VerificationState,
    private val numberValidator: AadhaarNumberValidator,
    private val navigationManager: NavigationManager
) : FeedbackListener {

    /**
     * Created in onRetry and set to null in onFinish; sendAadhaarNumber launches work only while
     * it is set.
     */
    private var scope: CoroutineScope? = null

    override fun onCancel() {
        this.view.get().onBack()
    }

    override fun onInputChanged(input: String) {
        this.view.get().onReady()
        this.model.set(input)
    }

    override fun onRetry() {
        this.scope = CoroutineScope(mainDispatcher)
        this.analytics.sendEvent(StepResultFactory.getSecondaryStep())
    }

    override fun onContinue() {
        this.view.get().onClose()
        // With no stored input the method stops here, after the view has already had onClose
        // called.
        this.model.get() ?: return

        submitAadhaarNumber()
    }

    override fun onFinish() {
        this.scope?.cancel()
        this.scope = null
    }

    override fun submitAadhaarNumber() {
        // A null model becomes an empty string, so the validator decides how missing input is
        // reported.
        val documentNumber = this.model.get().orEmpty()
        this.analytics.sendEvent(StepResultFactory.getAgreementStep())

        val validationResult = numberValidator.validate(documentNumber)

        // Any result other than VALID_AADHAAR_NUMBER goes to the view unchanged, and nothing is
        // sent.
        if (validationResult != VALID_AADHAAR_NUMBER) {
            this.view.get().onRetry()
            this.view.get().onError(validationResult)
            return
        }

        sendAadhaarNumber(documentNumber)
    }

    private fun sendAadhaarNumber(aadhaarNumber: String) {
        this@AadhaarNumberPresenter.scope?.launch {
            val outcome = sendAadhaarInput.send(
                AadhaarInputSender.AadhaarInputRequest(
                    verificationState.getAuthenticationFlowSessionId(),
                    UserInput.DocumentNumber(aadhaarNumber)
                )
            )

            // This view call runs for every outcome, before the branch below picks the specific
            // reaction.
            this@AadhaarNumberPresenter.view.get().onRetry()

            when (outcome) {
                Outcome.Nothing -> {
                    // Clearing the stored number before navigating means a later onContinue stops
                    // at the null check.
                    this@AadhaarNumberPresenter.model.set(null)
                    navigationManager.goForward()
                }
                is Outcome.Warning -> {
                    this@AadhaarNumberPresenter.view.get().onError(ERROR_INVALID_AADHAAR_NUMBER)
                }
                is Outcome.Cancellation -> {
                    navigationManager.showErrorType(34)
                }
                is Outcome.Failure -> {
                    this@AadhaarNumberPresenter.view.get().onStart()
                }
                Outcome.Unspecified -> {
                    LogTags.errorTag.error("Failed to send aadhaar number")
                    this@AadhaarNumberPresenter.view.get().onFinish()
                }
                else -> {}
            }
        }
    }

    override fun showHelp() {
        view.get().onBack()
    }
}
