/*
 * Drives a consent screen. onStop picks the dialog texts and the enabled state from whether the
 * registry marks consent as mandatory, opens a coroutine scope and logs a state event.
 * onConsentStateChanged records the user's choice and enables the view. onProceedRequested, also
 * reached through retry, logs an event, sends the consent flag with the flow session id, and
 * updates the view by outcome. The scope lives from onStop until onComplete cancels it, so a
 * proceed request outside that window sends nothing.
 */
package com.garsavex.sdk.internal

import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

internal class ConsentPresenter @Inject constructor(
    private val view: Lazy<ContentView>,
    private val model: ConsentModel,
    private val analytics: Analytics,
    private val mainDispatcher: CoroutineDispatcher,
    private val sendAadhaarInput: AadhaarInputSender,
    private val verificationState: VerificationState,
    private val strings: LocalizedStrings
) : ScreenListener {

    /**
     * Null before the first onStop and after onComplete; a launch through a null scope is silently
     * skipped.
     */
    private var scope: CoroutineScope? = null
    /**
     * Stays null until a choice arrives, and null counts as not granted below.
     */
    private var consentState: PermissionState? = null

    override fun onComplete() {
        scope?.cancel()
        scope = null
    }

    override fun onProceedRequested() {
        // Consent counts as granted when it is not mandatory
        if(verificationState.registry?.mandatory != true){
            consentState = PermissionState.GRANTED
        }
        val event = when (consentState) {
            PermissionState.GRANTED -> StepResultFactory.instance.createDefaultCountryOption()
            else -> StepResultFactory.instance.createDefaultDocumentOption()
        }
        sendEvent(analytics, event)
        scope?.launch {
            // Only GRANTED yields true; any other value, or a null state, sends false.
            val consent = consentState == PermissionState.GRANTED
            when (val result = sendAadhaarInput.send(AadhaarInputSender.AadhaarInputRequest(
                verificationState.getAuthenticationFlowSessionId(), UserInput.Consent(consent)
            ))) {
                is Outcome.Failure -> {
                    LogTags.aadhaarTag.error("Failed to send consent: $result")
                    view.get().run {
                        showError()
                        hideLoading()
                    }
                }
                is Outcome.Cancellation -> {
                    LogTags.aadhaarTag.error("Failed to send consent: $result")
                    view.get().run {
                        showError()
                        hideLoading()
                    }
                }
                // Outcome.Nothing is matched as a single object. Whether content is hidden or the
                // error is cleared depends on the flag that was sent.
                Outcome.Nothing -> {
                    view.get().run {
                        showError()
                        if(consent) {
                            hideContent()
                        }else{
                            clearError()
                        }
                    }
                }
                else -> {
                    LogTags.aadhaarTag.error("Failed to send consent: $result")
                    view.get().run {
                        showError()
                        showLoading()
                    }
                }
            }
        }
    }

    override fun onConsentStateChanged(consentState: PermissionState) {
        this.consentState = consentState
        view.get().setEnabled(true)
    }

    override fun onStop() {
        view.get()
            .setTexts(
                when {
                    verificationState.registry?.mandatory == true -> DialogTexts.FullDialogTexts(strings)
                    else -> DialogTexts.SimpleDialogTexts(strings)
                }
            )
        // Mandatory consent keeps proceed disabled until onConsentStateChanged re-enables it.
        if(verificationState.registry?.mandatory == true) view.get().setEnabled(false)
        else  view.get().setEnabled(true)

        // Created here so that proceed requests made after this point can launch the send.
        scope = CoroutineScope(mainDispatcher)
        sendEvent(analytics, StepResultFactory.instance.createDefaultCountryState())
    }

    override fun onRetryClicked() {
        onProceedRequested()
    }

    override fun onCloseRequested() {
        view.get().showContent()

    }

    override fun onStart() {
        view.get().showContent()
    }
}
