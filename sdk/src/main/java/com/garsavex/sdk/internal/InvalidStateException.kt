/*
 * IllegalStateException subtype that carries only a message, so it can be caught apart from other
 * state errors.
 */
package com.garsavex.sdk.internal

internal class InvalidStateException(msg: String) : IllegalStateException(msg)
