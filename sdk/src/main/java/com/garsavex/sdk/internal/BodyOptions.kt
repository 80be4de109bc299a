/*
 * Function annotation readable at runtime, with requestBody and responseBody flags that both
 * default to true.
 */
package com.garsavex.sdk.internal

import kotlin.annotation.AnnotationRetention.RUNTIME
import kotlin.annotation.AnnotationTarget.FUNCTION

@Target(FUNCTION)
@Retention(RUNTIME)
annotation class BodyOptions(
  val requestBody: Boolean = true,
  val responseBody: Boolean = true
)
