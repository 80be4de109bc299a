/*
 * Installed in LoginComponent, so LoginMVP.View is injectable only inside components built by
 * LoginComponentBuilder, which supplies the activity this binding needs.
 */
package com.garsavex.demo

import com.garsavex.demo.screens.login.LoginMVP
import com.garsavex.demo.screens.login.LoginScreenActivity
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn

@Module
@InstallIn(LoginComponent::class)
abstract class LoginUiModule {
    /**
     * Requests for LoginMVP.View resolve to the bound LoginScreenActivity.
     */
    @Binds
    abstract fun bindView(activity: LoginScreenActivity): LoginMVP.View
}
