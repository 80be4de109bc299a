package com.garsavex.sdk.internal

import java.util.concurrent.TimeUnit

/**
 * Timeout for the annotated function, in the given unit.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class Timeout(val timeout: Int, val unit: TimeUnit)
