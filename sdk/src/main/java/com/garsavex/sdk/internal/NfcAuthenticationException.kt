package com.garsavex.sdk.internal

/**
 * The chip refused the access key (MRZ or CAN) or the authentication protocol failed.
 */
internal open class NfcAuthenticationException(message: String?, cause: Throwable? = null) : CardException(message, cause)
