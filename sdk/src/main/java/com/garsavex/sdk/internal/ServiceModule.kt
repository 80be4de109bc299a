/*
 * Supplies Dagger bindings that expose concrete objects under the interfaces the SDK consumes; the
 * ScreenNavigator bound as CaptureView is wrapped into the NavigationManager.
 */
package com.garsavex.sdk.internal

import com.garsavex.sdk.internal.permission.AndroidPermissions
import dagger.Module
import dagger.Provides

@Module
internal object ServiceModule {

    /**
     * ActivityScope gives each scoped component one shared NavigationManagerImpl, while the other
     * providers here are unscoped.
     */
    @ActivityScope
    @Provides
    fun provideFlowRenderer(renderer: CaptureView): NavigationManager {
        return NavigationManagerImpl(renderer)
    }

    @Provides
    fun providePermissions(androidPermissions: AndroidPermissions): PermissionsRequester {
        return androidPermissions
    }

    @Provides
    fun provideNavigator(impl: NfcReaderActivity): Closeable {
        return impl
    }

    /**
     * This binds ScreenNavigator as CaptureView; provideFlowRenderer needs that binding.
     */
    @Provides
    fun provideScreenRenderer(screenRenderer: ScreenNavigator): CaptureView {
        return screenRenderer
    }
}
