/*
 * Declares an empty Dagger module with no bindings of its own.
 */
package com.garsavex.sdk.internal

import dagger.Module

@Module
abstract class AppModule
