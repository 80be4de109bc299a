/*
 * Declares loading, content, error, text and enabled-state operations for a content screen.
 */
package com.garsavex.sdk.internal

interface ContentView {
    fun showLoading()

    fun hideLoading()

    fun showContent()

    fun setEnabled(isEnabled: Boolean)

    fun setTexts(texts: DialogTexts)

    fun showError()

    fun clearError()

    fun hideContent()
}
