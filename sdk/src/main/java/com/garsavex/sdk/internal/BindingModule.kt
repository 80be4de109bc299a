/*
 * Declares an empty Dagger module that contributes no bindings here.
 */
package com.garsavex.sdk.internal

import dagger.Module

@Module
internal abstract class BindingModule
