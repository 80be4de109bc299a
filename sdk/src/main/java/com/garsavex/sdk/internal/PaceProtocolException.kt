package com.garsavex.sdk.internal

/**
 * A PACE step failed; carries the chip's status word and reply when the chip refused a command.
 */
internal class PaceProtocolException(
    message: String,
    val protocol: PaceInfo,
    val sw1: String? = null,
    val sw2: String? = null,
    val response: String? = null,
    val step: NfcPaceStep,
    cause: Throwable? = null,
) : NfcAuthenticationException(message, cause)
