package com.garsavex.demo

import com.garsavex.demo.screens.login.LoginScreenActivity
import dagger.BindsInstance

interface LoginComponentBuilder {

    fun activity(@BindsInstance activity: LoginScreenActivity): LoginComponentBuilder

    fun build(): LoginComponent

}
