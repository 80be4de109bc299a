/*
 * Creates per-screen child components of the singleton component and injects the login or welcome
 * activity through them. Each inject call binds the activity into a new component from the
 * matching builder, fills the activity's fields through that component's entry point, and returns
 * the component so the caller can keep it.
 */
package com.garsavex.demo

import com.garsavex.demo.screens.login.LoginScreenActivity
import com.garsavex.demo.screens.welcome.WelcomeScreenActivity
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CustomComponentManager @Inject constructor(
    private val loginBuilder: LoginComponentBuilder,
    private val welcomeBuilder: WelcomeComponentBuilder
) {

    /**
     * Lets code holding only the application component fetch this singleton manager through
     * EntryPoints.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface CustomComponentManagerEntryPoint {
        fun customComponentManager(): CustomComponentManager
    }

    /**
     * Builds a component bound to this activity, then injects its fields through the LoginScreenDi
     * entry point.
     */
    fun inject(activity: LoginScreenActivity): LoginComponent {
        return loginBuilder
            .activity(activity)
            .build()
            .also { EntryPoints.get(it, LoginScreenActivity.LoginScreenDi::class.java).inject(activity) }
    }

    /**
     * Same as the login variant, using the WelcomeScreenDi entry point.
     */
    fun inject(activity: WelcomeScreenActivity): WelcomeComponent {
        return welcomeBuilder
            .activity(activity)
            .build()
            .also { EntryPoints.get(it, WelcomeScreenActivity.WelcomeScreenDi::class.java).inject(activity) }
    }

}
