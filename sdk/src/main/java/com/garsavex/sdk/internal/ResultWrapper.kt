package com.garsavex.sdk.internal

/**
 * Marks a VerificationApi call whose result comes wrapped in [ApiResult] (ResultCallAdapterFactory.Factory).
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class ResultWrapper
