package com.garsavex.sdk.internal

/**
 * Single-method interface, so a lambda returning SupportedLanguage can implement it.
 */
internal fun interface Task2 {

    fun execute(): SupportedLanguage
}
