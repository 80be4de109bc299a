package com.garsavex.sdk.internal

/**
 * Base of the SDK's own exceptions.
 */
open class BaseException(message: String?, cause: Throwable? = null) : Exception(message, cause)
