package com.garsavex.sdk.internal

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
internal object FeatureModule {

    /**
     * Each provider adds one map entry under its ScreenMapKey (state, action, effect: the classes a
     * screen's FeatureLazy looks it up by; the real classes, since kapt can't read type aliases
     * there). Two providers with the same key triple would clash as
     * duplicate map keys.
     */
    @Provides
    @IntoMap
    @ScreenMapKey(state = DocumentTypeSelectionState::class, action = DocumentAction::class, effect = FeedbackAction::class)
    fun provideDocumentFeature(feature: DocumentSelectionPresenter): StateStore<*, *, *> {
        return feature
    }

    @Provides
    @IntoMap
    @ScreenMapKey(state = IntroState::class, action = PermissionEvent::class, effect = VerificationOutcome::class)
    fun providePoaFeature(feature: PoaPresenter): StateStore<*, *, *> {
        return feature
    }

    @Provides
    @IntoMap
    @ScreenMapKey(state = ConsentState::class, action = ConsentAction::class, effect = ConsentEffect::class)
    fun provideConsentFeature(feature: ConsentViewModel): StateStore<*, *, *> {
        return feature
    }

    @Provides
    @IntoMap
    @ScreenMapKey(state = WebViewState::class, action = NavigationAction::class, effect = FlowEvent::class)
    fun provideNavigationFeature(feature: NavigationActionViewModel): StateStore<*, *, *> {
        return feature
    }

    @Provides
    @IntoMap
    @ScreenMapKey(state = ToolbarState::class, action = ToolbarAction::class, effect = ToolbarEffect::class)
    fun provideLogoFeature(feature: LogoLoader): StateStore<*, *, *> {
        return feature
    }
}

