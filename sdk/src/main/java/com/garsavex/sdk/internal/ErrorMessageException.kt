/*
 * Exception type carrying only a message and no cause.
 */
package com.garsavex.sdk.internal

internal class ErrorMessageException(message: String) : BaseException(message, null)
