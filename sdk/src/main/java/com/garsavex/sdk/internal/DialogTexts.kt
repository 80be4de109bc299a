/*
 * Bundles the title, description, three consent labels and proceed label for a dialog, filled from
 * LocalizedStrings by one of two nested subclasses; the private constructor keeps these the only
 * variants.
 */
package com.garsavex.sdk.internal

/**
 * Contains some values that differ between the "simple" and "full" consent dialogs.
 */
sealed class DialogTexts private constructor(
        val title: CharSequence,
        val description: CharSequence,
        val positiveConsent: CharSequence?,
        val negativeConsent: CharSequence?,
        val neutralConsent: CharSequence?,
        val proceedButton: CharSequence) {

    /**
     * Sets only the neutral consent label; positive and negative stay null, so callers must treat
     * them as absent.
     */
    class SimpleDialogTexts(strings: LocalizedStrings): DialogTexts(
            title = strings.simpleDialogTitle(),
            description = strings.simpleDialogDescription(),
            positiveConsent = null,
            negativeConsent = null,
            neutralConsent = strings.simpleDialogNeutralConsent(),
            proceedButton = strings.simpleDialogProceedButton())

    /**
     * Sets positive and negative consent labels and leaves neutral null, the reverse of the simple
     * variant.
     */
    class FullDialogTexts(strings: LocalizedStrings): DialogTexts(
            title = strings.fullDialogTitle(),
            description = strings.fullDialogDescription(),
            positiveConsent = strings.fullDialogPositiveConsent(),
            negativeConsent = strings.fullDialogNegativeConsent(),
            neutralConsent = null,
            proceedButton = strings.fullDialogProceedButton()
    )

}
