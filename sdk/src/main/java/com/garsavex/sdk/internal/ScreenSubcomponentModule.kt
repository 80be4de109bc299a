package com.garsavex.sdk.internal

import dagger.Module

/**
 * It declares no bindings; its only effect is registering ComponentProvider as a subcomponent.
 */
@Module(
    subcomponents = arrayOf(
        ComponentProvider::class
    )
)
internal class ScreenSubcomponentModule {

}
