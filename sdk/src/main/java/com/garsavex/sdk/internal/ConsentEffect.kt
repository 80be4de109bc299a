package com.garsavex.sdk.internal

/** The consent screen's one-shot effects: Idle keeps the screen when it may not be closed. */
internal sealed class ConsentEffect : FeatureEffect {
    object Idle : ConsentEffect()
}
