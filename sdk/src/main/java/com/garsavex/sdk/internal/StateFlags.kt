package com.garsavex.sdk.internal

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Development switches: [isEnabled] shows Intro as a fragment, [isActive] shows DocumentSelect as a fragment.
 */
@Singleton
internal class StateFlags @Inject constructor() {
    var fragmentIntro = false
    var fragmentDocumentSelect = false

    fun isEnabled() = fragmentIntro
    fun isActive() = fragmentDocumentSelect
}
