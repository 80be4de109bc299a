package com.garsavex.sdk.internal

import dagger.Module

/**
 * Empty Dagger module, so it declares no bindings of its own.
 */
@Module
internal abstract class SdkDaggerModule
