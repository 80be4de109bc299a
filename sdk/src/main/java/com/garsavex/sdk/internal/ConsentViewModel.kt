/*
 * Turns consent screen actions into navigation, analytics and results, reading consent type and
 * version from the config repository and asking the BooleanProvider whether the consent screen may
 * close. Results go back through navigationManager.setResult under consent_result_key, with a
 * ConsentResult stored as consent_result_value.
 */
package com.garsavex.sdk.internal

import android.os.Bundle
import javax.inject.Inject

internal class ConsentViewModel
@Inject
constructor(
    private val navigationManager: NavigationManager,
    private val configRepo: ConsentConfigRepository,
    private val analytics: Analytics,
    private val canCloseConsent: BooleanProvider,
) : BaseViewModel<ConsentState, ConsentAction, ConsentEffect>(
    initialScreenState = ConsentState(),
) {
    override fun onAction(action: ConsentAction) {
        when (action) {
            is ConsentAction.Idle -> {
                // When closing is allowed, Idle closes the screen; otherwise it only emits the
                // Idle effect.
                if (canCloseConsent()) {
                    navigationManager.close()
                } else {
                    sendEffect(ConsentEffect.Idle)
                }
            }

            is ConsentAction.Loading -> {
                trackAnalytics(
                    StepResultFactory.createCountryState(
                        configRepo.consentConfig().consentType(),
                        configRepo.consentConfig().consentVersion(),
                    ),
                    analytics,
                )
                val result = Bundle().apply {
                    // These key strings must match the ones the receiver of the result reads from
                    // the Bundle.
                    putSerializable("consent_result_value", ConsentResult.ACCEPTED)
                }
                navigationManager.setResult(
                    resultKey = "consent_result_key",
                    result = result,
                )
            }

            is ConsentAction.Succeeded -> {
                trackAnalytics(
                    StepResultFactory.createDefaultDocumentState(
                        configRepo.consentConfig().consentType(),
                        configRepo.consentConfig().consentVersion(),
                    ),
                    analytics,
                )
                // Succeeded posts DECLINED only when closing is allowed; otherwise the screen
                // stays and gets the Idle effect.
                if (canCloseConsent()) {
                    val result = Bundle().apply {
                        putSerializable("consent_result_value", ConsentResult.DECLINED)
                    }
                    navigationManager.setResult(
                        resultKey = "consent_result_key",
                        result = result,
                    )
                } else {
                    sendEffect(ConsentEffect.Idle)
                }
            }

            is ConsentAction.Failed -> {
                // Opens the consent URL in a modal web view and sets no result.
                navigationManager.pushModal(ModalScreen.ModalWebViewScreen(configRepo.consentUrl()))
            }
        }
    }
}
