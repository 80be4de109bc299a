package com.garsavex.sdk.internal

import java.io.IOException
import okhttp3.Headers

/**
 * Outcome of a VerificationApi call marked @ResultWrapper, produced by [ResultCall]: callers get one
 * of these instead of a body or an exception.
 */
internal sealed class ApiResult<out T> {

    /** A 2xx response; [value] is the converted body (null for 204). */
    class SuccessResult<T>(val value: T) : ApiResult<T>() {
        val body: T get() = value
    }

    /** A non-2xx response with its code, reason phrase, headers and the [ErrorBody] read from it, if any. */
    class ErrorResult<T>(
        val code: Int,
        val reason: String,
        private val headers: Headers,
        val body: ErrorBody?,
    ) : ApiResult<T>() {
        val error: ErrorBody? get() = body
        val value: ErrorBody? get() = body
        val message: String get() = body?.message ?: reason

        fun code(): Int = code

        fun headers(): Headers = headers
    }

    /** The request failed on the way (no server, connection lost, timeout). */
    class ExceptionResult<T>(val exception: IOException) : ApiResult<T>() {
        val value: Throwable get() = exception

        fun cause(): Throwable = exception
    }

    /** Any other failure, e.g. a body the converter can't read. */
    class FatalResult<T>(val exception: Throwable) : ApiResult<T>() {
        val throwable: Throwable get() = exception
        val error: Throwable get() = exception
        val value: Throwable get() = exception

        fun cause(): Throwable = exception
    }
}
