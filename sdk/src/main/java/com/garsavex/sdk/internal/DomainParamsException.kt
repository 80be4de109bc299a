package com.garsavex.sdk.internal

/**
 * The mapping step could not produce the ephemeral domain parameters.
 */
internal class DomainParamsException(val step: NfcPaceStep, message: String, cause: Throwable? = null) :
    CardException(message, cause)
