/*
 * Wraps a message together with the underlying cause, both passed to BaseException.
 */
package com.garsavex.sdk.internal

class WrappedException(message: String, cause: Throwable) : BaseException(message, cause)
