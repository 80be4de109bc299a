/*
 * Drives the intro and permission step before capture. On creation it either shows an intro with a
 * title, an optional description and a privacy policy, or it skips the intro. proceed() moves on
 * only after NFC readiness, camera and microphone permissions, a consent modal for restricted US
 * states and a resubmission branch. A consent result handed back through the navigation manager is
 * read first, so an accepted consent continues at once.
 */
package com.garsavex.sdk.internal

import javax.inject.Inject

internal class PoaPresenter @Inject constructor(
    private val languageUtil: LanguageUtil,
    private val sessionRepo: VendorSubmitter,
    private val configRepo: ConfigRepository,
    getIntroDescription: StartSessionTextProvider,
    getPrivacyPolicy: StatusTextBuilder,
    private val featureFlags: FeatureFlags,
    private val analytics: Analytics,
    private val permissions: PermissionsRequester,
    private val navigationManager: NavigationManager,
    private val getRequiresConsent: UjPredicate,
    private val isResubmission: RejectionStateUpdater,
    private val strings: LocalizedStrings,
    private val nfc: NfcClient,
    private val errorReporter: ErrorReporterImpl,
    private val canCloseConsent: BooleanProvider,
    shouldSkipIntroUseCase: ShouldSkipIntro,
) : BaseViewModel<IntroState, PermissionEvent, VerificationOutcome>(IntroState()) {

    /**
     * Stays null until the consent screen returns a result, and proceed() pushes the consent modal
     * while this is not ACCEPTED.
     */
    private var consentResult: ConsentResult? = null
    private val logger = Logger.create(PoaPresenter::class.java)

    init {

        // An ACCEPTED result proceeds at once, while any other non-null result is only recorded,
        // which also keeps the skip-intro branch below from proceeding.
        navigationManager.getResult("consent_result_key")?.let { result ->
            result.getSerializable("consent_result_value")?.let { consentResultValue ->
                consentResult = consentResultValue as ConsentResult
                if (consentResult == ConsentResult.ACCEPTED) {
                    proceed()
                }
            }
        }

        if (shouldSkipIntroUseCase.invoke()) {
            updateState(state.value.copy(stage = IntroMode.NoIntro))

            // When consent came back ACCEPTED, proceed() already ran above, and this null check
            // prevents a second call.
            if (consentResult == null) {
                proceed()
            }
        } else {
            val description: CharSequence? = if (featureFlags.isIntroDescriptionHidden()) {
                null
            } else {
                getIntroDescription.getText()
            }
            updateState(
                state.value.copy(
                    stage = IntroMode.Intro,
                    title = getIntroText(),
                    description = description,
                    privacyPolicy = getPrivacyPolicy.build()
                )
            )

            sendEvent(
                analytics,
                StepResultFactory.introShown(
                    configRepo.config.country,
                    sessionRepo.idvSessionInfo(),
                    sessionRepo.poaSessionInfo()
                )
            )
        }
    }

    /**
     * Returns true when NFC is turned off by flag. If NFC has no permission, an error is logged
     * and the generic error is shown. If nfc.isAvailable() is false, error type 30 is shown. Both
     * failures return false, so proceed() stops.
     */
    private fun hasNfcReady(): Boolean {
        if (!featureFlags.isNfcEnabled) {
            return true
        }
        if (!nfc.hasPermission()) {
            errorReporter.logError(
                IllegalStateException("NFC enabled but no permission"),
                ErrorCategory.NFC
            )
            navigationManager.showErrorType(ErrorType.GENERIC)
            return false
        }
        if (!nfc.isAvailable()) {
            navigationManager.showErrorType(30)
            return false
        }
        return true
    }

    private fun getIntroText(): CharSequence =
        when {
            sessionRepo.isPoaSession() -> strings.poaIntroTitle()
            else -> strings.introTitle()
        }

    /**
     * Camera is listed when not granted, and microphone only when needsMicrophone() holds. For
     * example, with audio recording on and microphone denied but the check flag off, only camera
     * can appear.
     */
    private fun getMissingPermissions(): List<Permission> = buildList {
        val camera = permissions.isGranted(Permission.Camera)
        val mic = needsMicrophone()

        addIf(!camera, Permission.Camera)
        addIf(mic, Permission.Microphone)
    }

    private fun needsMicrophone(): Boolean {
        return featureFlags.isAudioRecordingEnabled() &&
            !permissions.isGranted(Permission.Microphone) &&
            featureFlags.isMicrophonePermissionCheckEnabled()
    }

    private fun onCameraRetry() {
        sendEffect(VerificationOutcome.PendingOutcome)
    }

    private fun onMicRetry() {
        sendEffect(VerificationOutcome.PendingOutcome)
    }

    private fun onResumed() {
        proceed()
    }

    private fun onOpenSettings() {
        sendEvent(analytics, IntroScreenPolicyClicked)
        navigationManager.pushModal(ModalScreen.ModalWebViewScreen(configRepo.configUrl))
    }

    /**
     * Nothing further happens while the recomputed missingPermissions is non-empty.
     */
    private fun proceed() {

        if (!hasNfcReady()) return

        updateState(state.value.copy(missingPermissions = getMissingPermissions()))

        if (state.value.missingPermissions.isEmpty()) {
            // For a restricted US state, the consent modal is pushed and proceed() returns unless
            // consent is ACCEPTED, and canCloseConsent sets whether it can be closed.
            if (getRequiresConsent.isRestrictedUsState(configRepo.config) && consentResult != ConsentResult.ACCEPTED) {
                val canClose = canCloseConsent()
                navigationManager.pushModal(
                    ModalScreen.ModalConsentScreen(
                        canClose = canClose
                    )
                )
                return
            }
            // Resubmission replaces navigation with a single Resubmission screen at index 0 and
            // offers only the current language.
            if (isResubmission.evaluate()) {
                navigationManager.navigate {
                    NavigationState(
                        screens = listOf(FlowScreen.Resubmission),
                        0,
                        availableLanguages = listOf(languageUtil.getLanguage())
                    )
                }
            } else {
                // No missing permissions
                sendEvent(analytics, StepResultFactory.getFrameStep())
                navigationManager.goForward()
            }
        }
    }

    private fun onPermissionResult(permission: Permission, granted: Boolean) {
        // Results that arrive when nothing is missing are logged and dropped.
        if (state.value.missingPermissions.isEmpty()) {
            logger.warn("onPermissionResult called when there are no missing permissions. Ignoring.")
            return
        }

        // The list is rebuilt from current grants rather than from the reported result, so it
        // reflects the actual permission state.
        updateState(state.value.copy(missingPermissions = getMissingPermissions()))
        if (permission == Permission.Camera && !granted) {
            sendEvent(analytics, StepResultFactory.getUploadStep())
            navigationManager.showErrorType(26)
        } else if (permission == Permission.Microphone && !granted && featureFlags.isAudioPermissionRequired()) {
            sendEvent(analytics, SdkError.create("Audio permission is required but was denied by the user", SdkError.ErrorSeverity.ERROR))
            navigationManager.showErrorType(27)
        } else if (state.value.missingPermissions.isEmpty()) {
            // This branch is also reached for a denied microphone that is not required, but the
            // recomputed list still holds Microphone whenever needsMicrophone() is true, so
            // proceed() is skipped.
            proceed()
        }
    }

    /**
     * Cancelled and Dismissed both emit PendingOutcome, and Idle reruns proceed(). Timeout logs a
     * policy click and opens the config URL in a modal web view.
     */
    override fun onAction(action: PermissionEvent) {
        when (action) {
            PermissionEvent.Cancelled -> onCameraRetry()
            PermissionEvent.Idle -> onResumed()
            PermissionEvent.Dismissed -> onMicRetry()
            is PermissionEvent.PermissionResult ->
                onPermissionResult(action.permission, action.granted)

            PermissionEvent.Timeout -> onOpenSettings()
        }
    }
}
