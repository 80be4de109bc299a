/*
 * Declares a session-scoped Dagger subcomponent that injects the NFC reader activity and the
 * flow-data upload service. Its factory binds a context, session arguments and two named flags.
 */
package com.garsavex.sdk.internal

import android.content.Context
import com.garsavex.sdk.service.SendAuthenticationFlowDataToServerService
import dagger.BindsInstance
import dagger.Subcomponent
import javax.inject.Named

@SessionScope
@Subcomponent(modules = [FlowServicesModule::class, InternalDaggerModule::class, FlowActivityModule::class, BindingModule::class])
internal interface AuthenticationFlowSubcomponent {
    fun injectActivity(activity: NfcReaderActivity)

    fun injectService(service: SendAuthenticationFlowDataToServerService)

    @Subcomponent.Factory
    interface Factory {
        fun create(
            @BindsInstance context: Context,
            @BindsInstance arguments: SessionArguments,
            @BindsInstance @Named("isRelaunch") isRelaunch: Boolean,
            @BindsInstance @Named("isInit") isInit: Boolean
        ): AuthenticationFlowSubcomponent
    }
}
