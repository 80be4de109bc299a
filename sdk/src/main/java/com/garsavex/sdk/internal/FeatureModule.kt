package com.garsavex.sdk.internal

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
internal object FeatureModule {

    /**
     * Each provider adds one map entry under its FeatureKey. Two providers with the same key
     * triple would clash as duplicate map keys.
     */
    @Provides
    @IntoMap
    @FeatureKey(state = DocumentTypeSelectionState::class, action = DocumentAction::class, effect = FeedbackAction::class)
    fun provideFeature(feature: DocumentSelectionPresenter): StateStore<*, *, *> {
        return feature
    }

    @Provides
    @IntoMap
    @FeatureKey(state = PoaState::class, action = PermissionEvent::class, effect = VerificationOutcome::class)
    fun provideFeature(feature: PoaPresenter): StateStore<*, *, *> {
        return feature
    }

    @Provides
    @IntoMap
    @FeatureKey(state = ConsentState::class, action = ScanState3::class, effect = ResultState::class)
    fun provideFeature(feature: ConsentViewModel): StateStore<*, *, *> {
        return feature
    }

    @Provides
    @IntoMap
    @FeatureKey(state = NavigationActionState::class, action = FlowEvent::class, effect = NavigationAction::class)
    fun provideFeature(feature: NavigationActionViewModel): StateStore<*, *, *> {
        return feature
    }

    @Provides
    @IntoMap
    @FeatureKey(state = LogoLoaderState::class, action = SharedInstanceHolder::class, effect = FifthAction::class)
    fun provideFeature(feature: LogoLoader): StateStore<*, *, *> {
        return feature
    }
}
