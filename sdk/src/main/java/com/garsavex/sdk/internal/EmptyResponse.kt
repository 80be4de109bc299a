package com.garsavex.sdk.internal

/**
 * The empty response body ({} or null). No members, so its single instance carries no state.
 */
internal object EmptyResponse
