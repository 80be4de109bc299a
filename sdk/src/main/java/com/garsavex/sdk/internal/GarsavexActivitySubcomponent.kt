package com.garsavex.sdk.internal

import com.garsavex.sdk.views.base.verification.GarsavexActivity
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(
    modules = [
        FlowModule::class,
        ServiceModule::class,
        DependencyModule::class,
        GarsavexActivityModule::class,
        AppModule::class
    ]
)
interface GarsavexActivitySubcomponent {
    fun inject(garsavexActivity: GarsavexActivity?)
    @Subcomponent.Factory
    interface Factory { fun create(@BindsInstance activity: NfcReaderActivity?): GarsavexActivitySubcomponent }
}
