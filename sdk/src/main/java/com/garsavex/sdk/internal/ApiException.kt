/*
 * Wraps API failures as an exception, keeping a numeric code only when built from an error result
 * or given one directly.
 */
package com.garsavex.sdk.internal

internal class ApiException : Exception {
    constructor(message: String?, code: Int? = null) : super(message) {
        this.code = code
    }

    constructor(e: Throwable) : this(e.message)
    /**
     * The message comes from the error body, so a missing body gives a null message.
     */
    constructor(e: ApiResult.ErrorResult<*>) : this(e.body?.message, e.code)
    constructor(e: ApiResult.ExceptionResult<*>) : this(e.exception)
    constructor(e: ApiResult.FatalResult<*>) : this(e.exception)

    val code: Int?
}
