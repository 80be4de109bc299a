/*
 * Builds one space-joined status line from feature flags and localized strings, or returns null
 * when status text is disabled. Parts appear in a fixed order: optional leading step, optional
 * selfie text, then exactly one closing text.
 */
package com.garsavex.sdk.internal

import javax.inject.Inject

internal class StatusTextBuilder @Inject constructor(
    private val featureFlags: FeatureFlags,
    private val strings: LocalizedStrings
) {

    fun build(): CharSequence? {
        if (featureFlags.isStatusTextDisabled()) {
            return null
        }

        val statusMessages = mutableListOf<CharSequence>()

        if (featureFlags.isLeadingStepEnabled()) {
            statusMessages.add(strings.leadingStepText())
        }

        getSelfieStatus()?.let {
            statusMessages.add(it)
        }

        if (featureFlags.hasCustomClosingText()) {
            statusMessages.add(strings.customClosingText())
        } else {
            statusMessages.add(
                if (statusMessages.isEmpty()) {
                    strings.standaloneClosingText()
                } else {
                    strings.closingText()
                }
            )
        }

        // The list is never empty here because a closing text is always added.
        return statusMessages.joinToString(" ")
    }

    /**
     * The variant flag matters only when the selfie flag is on.
     */
    private fun getSelfieStatus(): CharSequence? = when {
        !featureFlags.isSelfieEnabled() -> null
        featureFlags.isSelfieVariantEnabled() -> strings.selfieVariantText()
        else -> strings.selfieText()
    }
}
