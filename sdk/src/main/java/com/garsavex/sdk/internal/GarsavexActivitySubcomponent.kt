/*
 * Declares an activity-scoped Dagger subcomponent assembled from five modules; its factory binds
 * the given NfcReaderActivity instance into the graph, and inject then fills a GarsavexActivity's
 * fields.
 */
package com.garsavex.sdk.internal

import com.garsavex.sdk.views.base.verification.GarsavexActivity
import dagger.BindsInstance
import dagger.Subcomponent

@ActivityScope
@Subcomponent(
    modules = [
        FlowModule::class,
        ServiceModule::class,
        DependencyModule::class,
        GarsavexActivityModule::class,
        AppModule::class
    ]
)
internal interface GarsavexActivitySubcomponent {
    fun inject(garsavexActivity: GarsavexActivity)
    /**
     * create must be called first, because inject exists only on the component it returns.
     */
    @Subcomponent.Factory
    interface Factory { fun create(@BindsInstance activity: NfcReaderActivity): GarsavexActivitySubcomponent }
}
