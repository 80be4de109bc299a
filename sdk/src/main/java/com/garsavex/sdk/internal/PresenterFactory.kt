/*
 * Contract that builds a MapLocalizedStrings for a given SupportedLanguage.
 */
package com.garsavex.sdk.internal

internal interface PresenterFactory {
    fun createPresenter(language: SupportedLanguage): MapLocalizedStrings
}
