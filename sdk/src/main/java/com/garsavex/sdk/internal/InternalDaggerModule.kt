/*
 * Declares an empty Dagger module interface that contributes no bindings.
 */
package com.garsavex.sdk.internal

import dagger.Module

@Module
interface InternalDaggerModule {

}
