/*
 * Checks a token in a suspending call, returning an ApiResult wrapping a Boolean.
 */
package com.garsavex.sdk.internal

internal interface TokenVerifier {

    suspend fun verifyToken(token: String): ApiResult<Boolean>
}
