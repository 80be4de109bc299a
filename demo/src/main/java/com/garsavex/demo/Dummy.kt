/*
 * Runtime qualifier for functions that tells apart Hilt bindings of one type.
 */
package com.garsavex.demo

import javax.inject.Qualifier
import kotlin.annotation.AnnotationTarget

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class Dummy
