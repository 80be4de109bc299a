/*
 * Tells Dagger how to build the screen flow's services. Three providers wrap feature flags or
 * session arguments in concrete checks. The others expose an injected implementation under its
 * interface, so consumers depend only on the interface.
 */
package com.garsavex.sdk.internal

import dagger.Module
import dagger.Provides

@Module
internal object ScreenServiceModule {

    /**
     * Dagger ignores method names; only the return type UsStateFilter decides what this supplies.
     */
    @Provides
    fun provideFlagSource(featureFlags: FeatureFlags): UsStateFilter {
        return FeatureUsStateFilter(featureFlags)
    }

    @Provides
    fun provideShouldSkipIntroCheck(
        featureFlags: FeatureFlags,
        sessionArguments: SessionArguments
    ): ShouldSkipIntro {

        return NfcAvailabilityCheck(featureFlags, sessionArguments)
    }

    /**
     * The skip decision comes from whatever ShouldSkipIntro the graph supplies, here the one from
     * provideShouldSkipIntroCheck.
     */
    @Provides
    fun provideIntroSkipper(shouldSkipIntro: ShouldSkipIntro): BooleanProvider {

        return IntroSkipProvider(shouldSkipIntro)
    }

    @Provides
    fun bindDocumentStepsUseCase(impl: DocumentStepPlanner): DocumentStepsUseCase {
        return impl
    }

    @Provides
    fun bindGetNfcNotAvailableReason(impl: DocumentSupportChecker): GetNfcNotAvailableReason {
        return impl
    }

    @Provides
    fun bindPoaStep(impl: InflowStepsProvider): PoaStep {
        return impl
    }

    @Provides
    fun bindFlowRequester(impl: FlowRequestInteractor): FlowRequester {
        return impl
    }

    @Provides
    fun bindStepProvider(impl: StepProviderImpl): StepProvider {
        return impl
    }

    @Provides
    fun bindCountryNameResolver(impl: LocalizedTitleProvider): CountryNameResolver {
        return impl
    }

    @Provides
    fun bindDocumentSelectFlow(impl: DocumentLabels): DocumentSelectFlow {
        return impl
    }
}
