package com.garsavex.sdk.internal

import java.io.IOException

import okhttp3.Headers

/**
 *
 * Exception carrying the status code, headers and error body of an HTTP response.
 *
 * @property code HTTP status code
 * @property headers HTTP Headers
 * @property errorBody response body, if any
 */
internal class HttpException(
    private val code: Int,
    private val headers: Headers,
    private val errorBody: ErrorBody?
) : IOException()
