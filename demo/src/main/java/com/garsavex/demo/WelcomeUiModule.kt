/*
 * Installed in WelcomeComponent, so WelcomeMVP.View is injectable only inside components built by
 * WelcomeComponentBuilder, which supplies the activity this binding needs.
 */
package com.garsavex.demo

import com.garsavex.demo.screens.welcome.WelcomeMVP
import com.garsavex.demo.screens.welcome.WelcomeScreenActivity
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn

@Module
@InstallIn(WelcomeComponent::class)
abstract class WelcomeUiModule {
    /**
     * Requests for WelcomeMVP.View resolve to the bound WelcomeScreenActivity.
     */
    @Binds
    abstract fun bindView(activity: WelcomeScreenActivity): WelcomeMVP.View
}
