/*
 * Hands out one authentication flow subcomponent per distinct set of session arguments. It builds
 * the subcomponent through the injected factory the first time those arguments are seen, then
 * returns the cached instance.
 */
package com.garsavex.sdk.internal

import android.content.Context
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class CachingSdkComponentProvider @Inject constructor(
    private val sdkComponentFactory: AuthenticationFlowSubcomponent.Factory
) : SdkComponentProvider {

    private val components = mutableMapOf<SessionArguments, AuthenticationFlowSubcomponent>()

    /**
     * Synchronized so that two threads asking for the same arguments cannot both run the factory
     * and store different subcomponents.
     */
    @Synchronized
    override fun getOrCreateComponent(
        context: Context,
        arguments: SessionArguments,
        isRelaunch: Boolean,
        isInit: Boolean
    ): AuthenticationFlowSubcomponent {
        // The factory runs only when the key is absent, so later calls keep the first subcomponent
        // even if isRelaunch or isInit differ.
        return components.getOrPut(key = arguments) {
            sdkComponentFactory.create(
                context.applicationContext,
                arguments,
                isRelaunch,
                isInit,
            )
        }
    }
}
