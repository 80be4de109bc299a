/*
 * Builds the screen-level Dagger graph: a subcomponent created with no arguments through its
 * Factory, whose modules bind concrete presenters, views and repositories to the interfaces the
 * screens ask for. Each screen controller goes into a map keyed by FlowScreen through ScreenKey,
 * and the component hands out that map as providers, so a screen is only built when its entry is
 * fetched. Bindings marked ScreenScope are cached per ScreenComponent instance, so a new component
 * means new instances of them.
 */
package com.garsavex.sdk.internal

import android.content.Context
import dagger.Binds
import dagger.MapKey
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import dagger.multibindings.IntoMap
import dagger.multibindings.Multibinds
import javax.inject.Provider

/**
 * The screen scope: made anew for every navigation state (ScreenNavigator.setState).
 */
@ScreenScope
@Subcomponent(modules = [ScreenModule::class, ScreenServiceModule::class, FeatureModule::class])
internal interface ScreenComponent {
    val screenProviders: Map<FlowScreen, @JvmSuppressWildcards Provider<Screen>>

    fun createNavigationFragmentHost(): NavigationFragmentHost

    /** The fragment screens' view models. */
    val providerMap: ProviderMap

    fun inject(fragment: IntroFragment)

    fun inject(fragment: ConsentFragment)

    fun inject(fragment: WebViewScreen)

    fun inject(fragment: DocumentFragment)

    /**
     * The factory takes no arguments, so every dependency comes from these modules or from the
     * parent graph that installs ScreenSubcomponentModule.
     */
    @Subcomponent.Factory
    interface Factory {
        fun create(): ScreenComponent
    }
}

@MapKey
@Retention(AnnotationRetention.RUNTIME)
internal annotation class ScreenKey(val value: FlowScreen)

/**
 * The screen controller of each FlowScreen.
 */
@Module
internal abstract class ScreenModule {
    @Multibinds
    abstract fun screens(): Map<FlowScreen, Screen>

    @Multibinds
    abstract fun features(): Map<ScreenMapKey, StateStore<*, *, *>>

    @Binds
    abstract fun providerMap(map: FeatureProviderMap): ProviderMap

    @Binds
    @IntoMap
    @ScreenKey(FlowScreen.SessionStart)
    abstract fun sessionStart(screen: SessionFragment): Screen

    @Binds
    abstract fun sessionView(screen: SessionFragment): SessionView

    @Binds
    abstract fun vendorSubmitter(repository: SessionRepositoryImpl): VendorSubmitter

    @Binds
    abstract fun configRepository(repository: ConfigRepositoryImpl): ConfigRepository

    @Binds
    @IntoMap
    @ScreenKey(FlowScreen.Error)
    abstract fun error(screen: ErrorScreenPresenter): Screen

    @Binds
    abstract fun errorView(screen: ErrorScreenPresenter): ErrorScreenContract

    // Aadhaar: each screen shares one instance with its logic presenter (screen scope)
    @Binds
    @IntoMap
    @ScreenKey(FlowScreen.AadhaarConsent)
    abstract fun aadhaarConsent(screen: AadhaarConsentPresenter): Screen

    @Binds
    abstract fun aadhaarConsentView(screen: AadhaarConsentPresenter): ContentView

    @Binds
    abstract fun aadhaarConsentLogic(presenter: ConsentPresenter): ScreenListener

    @Binds
    @IntoMap
    @ScreenKey(FlowScreen.AadhaarNumberInput)
    abstract fun aadhaarNumberInput(screen: AadhaarNumberInputPresenter): Screen

    /**
     * AadhaarNumberInputPresenter is the number screen's FlowListener, while
     * AadhaarNumberPresenter serves both as its FeedbackListener and as the NumberView's listener.
     */
    @Binds
    abstract fun aadhaarNumberView(screen: AadhaarNumberInputPresenter): FlowListener

    @Binds
    abstract fun aadhaarNumberLogic(presenter: AadhaarNumberPresenter): FeedbackListener

    @Binds
    abstract fun aadhaarNumberListener(presenter: AadhaarNumberPresenter): NumberView.NumberViewListener

    @Binds
    abstract fun aadhaarNumberModel(holder: TokenHolder): StringProperty

    @Binds
    @IntoMap
    @ScreenKey(FlowScreen.AadhaarOtpInput)
    abstract fun aadhaarOtpInput(screen: AadhaarOtpPresenter): Screen

    @Binds
    abstract fun aadhaarOtpView(screen: AadhaarOtpPresenter): ViewCallbacks

    /**
     * OtpPresenterImpl backs both ConsentActions and OtpView.EntryOptions; the ConsentActions
     * binding is the listener that otpView below passes into the view.
     */
    @Binds
    abstract fun aadhaarOtpLogic(presenter: OtpPresenterImpl): ConsentActions

    @Binds
    abstract fun aadhaarOtpOptions(presenter: OtpPresenterImpl): OtpView.EntryOptions

    @Binds
    abstract fun aadhaarOtpModel(model: AadhaarOtpInputModel): OtpModel

    @Binds
    abstract fun aadhaarInputSender(source: AadhaarDataSource): AadhaarInputSender

    /**
     * Aadhaar inputs go through SessionListener, which posts each input to the verification and
     * maps the reply to an Outcome.
     */
    @Binds
    abstract fun aadhaarSubmitter(submitter: SessionListener): VerificationSubmitter

    companion object {
        /** The one-time-code view, built with the screens' branding and strings set. */
        @Provides
        fun otpView(activity: NfcReaderActivity, strings: LocalizedStrings, listener: ConsentActions, viewDependencies: ViewDependencies): OtpView =
            viewDependencies.use { OtpView(activity, strings, listener) }

        /** The intro's view; a session with only the proof-of-address verification shows that intro. */
        @Provides
        fun introView(
            context: Context, viewDependencies: ViewDependencies, strings: LocalizedStrings, resources: GarsavexResourcesProvider,
            analytics: Analytics, listener: IntroPresenterDelegate, data: StartSessionData, flags: FeatureFlags,
        ) = VerificationIntroView(context, viewDependencies, strings, resources, analytics, data.idvSession == null && data.poaSession != null, listener, flags)
    }

    @Binds
    @IntoMap
    @ScreenKey(FlowScreen.Intro)
    abstract fun intro(screen: IntroViewPresenter): Screen

    @Binds
    abstract fun introView(screen: IntroViewPresenter): FlowView

    @Binds
    abstract fun introData(data: IntroPresenterImpl): SessionControl

    @Binds
    @IntoMap
    @ScreenKey(FlowScreen.PoaDocumentSelect)
    abstract fun poaDocumentSelect(screen: PoaDocumentSelectView): Screen

    @Binds
    abstract fun poaDocumentSubmitter(submitter: PoaDocumentSubmitterImpl): PoaDocumentSubmitter

    @Binds
    @IntoMap
    @ScreenKey(FlowScreen.Flow)
    abstract fun flow(screen: FlowModel): Screen

    @Binds
    abstract fun recordingModel(screen: FlowModel): RecordingModel

    @Binds
    @IntoMap
    @ScreenKey(FlowScreen.PassportSignatureContext)
    abstract fun passportSignatureContext(screen: PassportSignaturePresenter): Screen

    /**
     * SessionRefresher reads the session again through getSessionV2 and only logs the statuses or
     * the failure.
     */
    @Binds
    abstract fun sessionRepository(impl: SessionRefresher): SessionRepository

    @Binds
    @IntoMap
    @ScreenKey(FlowScreen.Upload)
    abstract fun upload(screen: UploadScreen): Screen

    @Binds
    abstract fun uploadPresenter(presenter: UploadPresenter): UploadStatusListener

    @Binds
    @ScreenScope
    abstract fun uploadModel(model: UploadInteractor): FrameSource

    @Binds
    abstract fun decisionPoller(poller: DecisionPollerImpl): DecisionPoller

    @Binds
    @IntoMap
    @ScreenKey(FlowScreen.Finished)
    abstract fun finished(screen: FinishedScreen): Screen

    @Binds
    abstract fun finishedPresenter(presenter: FinishedPresenter): FinishedScreenCallbacks

    @Binds
    @IntoMap
    @ScreenKey(FlowScreen.Resubmission)
    abstract fun resubmission(screen: ResubmissionFeedbackScreen): Screen

    @Binds
    abstract fun resubmissionScreen(screen: ResubmissionFeedbackScreen): ResubmissionScreen

    @Binds
    abstract fun resubmissionPresenter(presenter: ResubmissionPresenter): DecisionReasonListener

    // The resubmission's session steps
    @Binds
    abstract fun sessionFlowSteps(impl: DocumentSelectionProvider): GetSessionFlowSteps

    @Binds
    @IntoMap
    @ScreenKey(FlowScreen.WaitingRoom)
    abstract fun waitingRoom(screen: WaitingRoomPresenter): Screen

    @Binds
    abstract fun waitingRoomRepository(repository: PollingBackoff): WaitingRoomRepository

    @Binds
    abstract fun visitorId(store: UserIdStore): Labeled

    @Binds
    @IntoMap
    @ScreenKey(FlowScreen.CountrySelect)
    abstract fun countrySelect(screen: CountrySelectScreen): Screen
}
