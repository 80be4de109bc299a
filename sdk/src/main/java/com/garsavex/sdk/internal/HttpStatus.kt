/*
 * Classifies an HTTP status as a client error inside 400..499: 404 gives true, 500 false.
 */
package com.garsavex.sdk.internal

internal fun Int.isClientError() = isClientErrorRange()

private fun Int.isClientErrorRange() = this in 400..499
