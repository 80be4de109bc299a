/*
 * Dagger subcomponent that injects VerificationActivity from the two listed modules. Its factory
 * takes StartSessionData and VerificationState and binds them as instances in the graph.
 */
package com.garsavex.sdk.internal

import com.garsavex.sdk.views.base.verification.VerificationActivity
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(
        modules = [
            GarsavexActivitySubcomponentModule::class,
            SdkDaggerModule::class
        ]
)
internal interface VerificationSubcomponent {

    fun inject(target: VerificationActivity)

    @Subcomponent.Factory
    interface Factory {
        fun create(
                @BindsInstance startSessionData: StartSessionData,
                @BindsInstance verificationState: VerificationState
        ): VerificationSubcomponent
    }
}
