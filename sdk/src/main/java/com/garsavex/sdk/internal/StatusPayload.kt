/*
 * Wraps a status string; submitted and started are shared preset instances.
 */
package com.garsavex.sdk.internal

data class StatusPayload(val status: String) {
    companion object {
        val submitted = StatusPayload("submitted")
        val started = StatusPayload("started")
    }
}
