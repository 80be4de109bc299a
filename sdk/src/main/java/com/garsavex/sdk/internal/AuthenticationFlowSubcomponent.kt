package com.garsavex.sdk.internal

import android.content.Context
import com.garsavex.sdk.service.SendAuthenticationFlowDataToServerService
import dagger.BindsInstance
import dagger.Subcomponent

/**
 * Injects the NFC reader activity and the authentication data service from the listed modules.
 */
@Subcomponent(modules = [AuthenticationFlowModule::class, FlowServicesModule::class, InternalDaggerModule::class, FlowActivityModule::class, BindingModule::class])
interface AuthenticationFlowSubcomponent {
    fun injectActivity(activity: NfcReaderActivity)

    fun injectService(service: SendAuthenticationFlowDataToServerService)

    @Subcomponent.Factory
    interface Factory2 {
        // Each @BindsInstance argument becomes injectable within this subcomponent.
        fun create3(
            @BindsInstance context: Context,
            @BindsInstance arguments: SessionArguments,
            @BindsInstance isRelaunch: Boolean,
            @BindsInstance isInit: Boolean
        ): AuthenticationFlowSubcomponent
    }
}
