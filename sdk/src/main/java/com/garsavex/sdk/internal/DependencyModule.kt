/*
 * Declares an empty Dagger module interface with no bindings of its own.
 */
package com.garsavex.sdk.internal

import dagger.Module

@Module
interface DependencyModule
