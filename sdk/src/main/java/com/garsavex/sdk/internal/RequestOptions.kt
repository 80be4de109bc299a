package com.garsavex.sdk.internal

/**
 * Per-call request options of a VerificationApi call.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class RequestOptions(val requestBody: Boolean = true)
