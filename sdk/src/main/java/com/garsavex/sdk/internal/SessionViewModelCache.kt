/*
 * Caches verification subcomponents in a ViewModel, so each pair of session ids keeps a single
 * instance across calls.
 */
package com.garsavex.sdk.internal

import androidx.lifecycle.ViewModel

internal class SessionViewModelCache : ViewModel() {
    private val sessions = mutableMapOf<String, VerificationSubcomponent>()

    fun getOrCreateSession(
        startSessionData: StartSessionData,
        verificationState: VerificationState,
        factory: VerificationSubcomponent.Factory
    ): VerificationSubcomponent {
        // A missing id prints as null, so an idv id "a" with no poa session gives "a-null".
        // verificationState is used only when the entry is first created.
        val key =
            "${startSessionData.idvSession?.id}-${startSessionData.poaSession?.id}"
        return sessions.getOrPut(key) {
            factory.create(startSessionData, verificationState)
        }
    }
}
