package com.garsavex.sdk.internal

/**
 * A command could not be sent or its reply could not be verified (e.g. a secure messaging MAC).
 */
internal class TransmitException(message: String?, cause: Throwable? = null) : CardException(message, cause)
