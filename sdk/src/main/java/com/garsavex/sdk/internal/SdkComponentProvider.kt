/*
 * Abstracts how the authentication flow subcomponent for a session's arguments is obtained,
 * whether it is reused or newly created.
 */
package com.garsavex.sdk.internal

import android.content.Context

internal interface SdkComponentProvider {
    fun getOrCreateComponent(
        context: Context,
        arguments: SessionArguments,
        isRelaunch: Boolean,
        isInit: Boolean,
        ): AuthenticationFlowSubcomponent
}
