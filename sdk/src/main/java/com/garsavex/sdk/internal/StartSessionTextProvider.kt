package com.garsavex.sdk.internal

import javax.inject.Inject

/** The intro's description: what the session will ask for (documents, a selfie or both). */
internal class StartSessionTextProvider @Inject constructor(
    private val featureFlags: FeatureFlags,
    private val strings: LocalizedStrings,
) {
    fun getText(): CharSequence? =
        if (!featureFlags.isDocumentStepEnabled && featureFlags.isPortraitEnabled) strings.introDescriptionSelfieOnly()
        else strings.introDescriptionDocOnly()
}
