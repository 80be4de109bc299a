package com.garsavex.sdk.internal

/** The graph's BooleanProvider (ScreenServiceModule): answers as the intro-skip check does. */
internal class IntroSkipProvider(private val shouldSkipIntro: CameraSource) : BooleanProvider {
    override fun invoke(): Boolean = shouldSkipIntro()
}
