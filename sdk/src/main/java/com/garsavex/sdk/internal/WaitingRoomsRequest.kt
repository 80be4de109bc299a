/*
 * Wraps one visitor id; as a data class, two requests with equal ids compare equal.
 */
package com.garsavex.sdk.internal

internal data class WaitingRoomsRequest(val visitorId: String)
