/*
 * Holds the token from a browser-id response, which may be null.
 */
package com.garsavex.sdk.internal

internal data class BrowserIdResponse(
    val token: String?
)
