package com.garsavex.sdk.internal

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Development switches: [isEnabled] shows Intro as a fragment, [isActive] shows DocumentSelect as a fragment.
 */
@Singleton
internal class StateFlags @Inject constructor() {
    var fragmentIntro = false
    // On: DocumentSelect has no other screen than its fragment (DocumentFragment)
    var fragmentDocumentSelect = true

    fun isEnabled() = fragmentIntro
    fun isActive() = fragmentDocumentSelect
}
