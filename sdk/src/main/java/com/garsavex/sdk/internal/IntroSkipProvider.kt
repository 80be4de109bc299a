package com.garsavex.sdk.internal

/** The graph's BooleanProvider (ScreenServiceModule): answers as the intro-skip check does. */
internal class IntroSkipProvider(private val shouldSkipIntro: ShouldSkipIntro) : BooleanProvider {
    override fun invoke(): Boolean = shouldSkipIntro()
}
