/*
 * Holds a single status string, which may be null.
 */
package com.garsavex.sdk.internal

internal data class StatusResponse(
    val status: String?,
)
