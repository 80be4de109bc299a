package com.garsavex.sdk.internal

import dagger.Module

/**
 * It declares no bindings; its only effect is registering ScreenComponent as a subcomponent.
 */
@Module(
    subcomponents = arrayOf(
        ScreenComponent::class
    )
)
internal class ScreenSubcomponentModule {

}
