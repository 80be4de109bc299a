/*
 * Defines a Dagger graph assembled from six modules, plus a companion holder through which callers
 * reach the four objects it exposes.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import dagger.Component
import javax.inject.Singleton
import okhttp3.OkHttpClient

@Singleton
@Component(
    modules = [
        NetworkModule::class, StorageModule::class, CoroutineModule::class,
        CoreModule::class, ConfigModule::class, LanguageModule::class
    ]
)
internal interface AppComponent {
    val sdkComponentProvider: SdkComponentProvider
    val okHttpClient: OkHttpClient
    val stateFlags: StateFlags
    val moshi: Moshi

    companion object ComponentHolder {
        /**
         * Built when ComponentHolder is first initialized.
         */
        private val defaultComponent = DaggerAppComponent.create()
        private var overrideComponent: AppComponent? = null
        /**
         * A non-null overrideComponent takes precedence over the default graph.
         */
        val component get() = overrideComponent ?: defaultComponent
    }
}
