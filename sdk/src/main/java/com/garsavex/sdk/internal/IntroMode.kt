/*
 * Enumerates the two intro modes, Intro and NoIntro, with no extra data.
 */
package com.garsavex.sdk.internal

internal enum class IntroMode {
    Intro, NoIntro
}
