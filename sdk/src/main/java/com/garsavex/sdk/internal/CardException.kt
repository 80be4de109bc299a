package com.garsavex.sdk.internal

/**
 * A failure talking to the chip: a refused command, a protocol error or a lost link.
 */
internal open class CardException(message: String?, cause: Throwable? = null) : Exception(message, cause)
