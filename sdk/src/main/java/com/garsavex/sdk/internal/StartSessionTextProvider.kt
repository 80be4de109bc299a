package com.garsavex.sdk.internal

import javax.inject.Inject

/** The intro's description: what the session will ask for (documents, a selfie or both). */
internal class StartSessionTextProvider @Inject constructor(
    private val featureFlags: FeatureFlags,
    private val strings: LocalizedStrings,
) {
    fun getText(): CharSequence? = when {
        !featureFlags.isPortraitEnabled -> strings.introDescriptionDocOnly()
        !featureFlags.isDocumentStepEnabled -> strings.introDescriptionSelfieOnly()
        else -> strings.singleDocumentTitle
    }
}
