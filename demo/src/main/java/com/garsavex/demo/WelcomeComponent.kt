/*
 * Second custom Hilt component under the singleton component, also without members.
 */
package com.garsavex.demo

import dagger.hilt.DefineComponent
import dagger.hilt.components.SingletonComponent

@DefineComponent(parent = SingletonComponent::class)
interface WelcomeComponent {


}
