/*
 * Internal exception that only passes its message on to BaseException.
 */
package com.garsavex.sdk.internal

internal class MessageException(message: String) : BaseException(message)
