/*
 * Exposes a read-only DeviceInfo as the session's state.
 */
package com.garsavex.sdk.internal

internal interface SessionStateHolder {
    val state: DeviceInfo
}
