package com.garsavex.sdk.internal

import android.app.Activity
import dagger.Binds
import dagger.Module

/**
 * Activity scope: the activity under its other names, and the screen subcomponent.
 */
@Module(includes = [ScreenSubcomponentModule::class])
internal abstract class GarsavexActivityModule {
    @Binds
    abstract fun activity(activity: NfcReaderActivity): Activity
}
