/*
 * An open BaseException subtype built from a message, optionally with a cause.
 */
package com.garsavex.sdk.internal

internal open class ProcessingException : BaseException {

    constructor(message: String) : super(message)

    constructor(message: String, cause: Throwable) : super(message, cause)
}
