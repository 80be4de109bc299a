/*
 * Closed set of permission outcomes: four payload-free singleton states and one result pairing a
 * permission with its grant flag.
 */
package com.garsavex.sdk.internal

internal sealed class PermissionEvent : EmptyMarker {

    object Cancelled : PermissionEvent()
    object Idle : PermissionEvent()
    object Dismissed : PermissionEvent()
    object Timeout : PermissionEvent()

    data class PermissionResult(
        val permission: Permission,
        val granted: Boolean,
    ) : PermissionEvent()
}
