/*
 * Builds a LoginComponent with a LoginScreenActivity bound inside, where modules such as
 * LoginUiModule can inject it.
 */
package com.garsavex.demo

import com.garsavex.demo.screens.login.LoginScreenActivity
import dagger.BindsInstance
import dagger.hilt.DefineComponent

@DefineComponent.Builder
interface LoginComponentBuilder {

    fun activity(@BindsInstance activity: LoginScreenActivity): LoginComponentBuilder

    fun build(): LoginComponent

}
