/*
 * An error response's fields; each defaults to null, so absent keys still parse.
 */
package com.garsavex.sdk.internal

internal data class ErrorBody(
    val error: String? = null,
    val message: String? = null,
    val deprecated: Boolean? = null,
    val code: String? = null
)
