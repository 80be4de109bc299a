/*
 * Builds a WelcomeComponent with a WelcomeScreenActivity bound inside, where modules such as
 * WelcomeUiModule can inject it.
 */
package com.garsavex.demo

import com.garsavex.demo.screens.welcome.WelcomeScreenActivity
import dagger.BindsInstance
import dagger.hilt.DefineComponent

@DefineComponent.Builder
interface WelcomeComponentBuilder {

    fun activity(@BindsInstance activity: WelcomeScreenActivity): WelcomeComponentBuilder

    fun build(): WelcomeComponent

}
