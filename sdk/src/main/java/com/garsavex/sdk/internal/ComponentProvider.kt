package com.garsavex.sdk.internal

import dagger.Binds
import dagger.MapKey
import dagger.Module
import dagger.Subcomponent
import dagger.multibindings.IntoMap
import dagger.multibindings.Multibinds
import javax.inject.Provider

/**
 * The screen scope: made anew for every navigation state (ScreenNavigator.setState).
 */
@ScreenScope
@Subcomponent(modules = [ScreenModule::class, ServiceModule2::class])
internal interface ComponentProvider {
    val screenProviders: Map<FlowScreen, @JvmSuppressWildcards Provider<Screen>>

    fun createNavigationFragmentHost(): NavigationFragmentHost

    /** The fragment screens' view models. */
    val providerMap: ProviderMap

    fun inject(fragment: IntroFragment)

    fun inject(fragment: ConsentFragment)

    fun inject(fragment: WebViewScreen)

    fun inject(fragment: DocumentFragment)

    @Subcomponent.Factory
    interface Factory {
        fun create(): ComponentProvider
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
    @IntoMap
    @ScreenKey(FlowScreen.WaitingRoom)
    abstract fun waitingRoom(screen: WaitingRoomPresenter): Screen

    @Binds
    abstract fun waitingRoomRepository(repository: PollingBackoff): WaitingRoomRepository

    @Binds
    abstract fun visitorId(store: UserIdStore): Labeled

    @Binds
    @IntoMap
    @ScreenKey(FlowScreen.Error)
    abstract fun error(screen: ErrorScreenPresenter): Screen

    @Binds
    abstract fun errorView(screen: ErrorScreenPresenter): ErrorScreenContract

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
    @IntoMap
    @ScreenKey(FlowScreen.PassportSignatureContext)
    abstract fun passportSignatureContext(screen: PassportSignaturePresenter): Screen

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
    abstract fun finishedPresenter(presenter: FinishedPresenter): ScreenCallbacks2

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
}
