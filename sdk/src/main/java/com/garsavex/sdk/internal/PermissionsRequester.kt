package com.garsavex.sdk.internal

import androidx.lifecycle.Lifecycle

/**
 * Listeners are registered against a Lifecycle, and results carry the request code used when
 * permissions were requested.
 */
internal interface PermissionsRequester {

    /*
    * Request permissions.
    */
    fun requestPermissions(requestCode: Int, permissions: List<Permission>)

    /*
    * Notifies the caller when the results are ready.
    */
    fun registerListener(lifecycle: Lifecycle, listener: PermissionResultListener)

    /*
    * Checks if a permission is currently granted.
    */
    fun isGranted(permission: Permission): Boolean

    interface PermissionResultListener {
        fun onPermissionsResult(requestCode: Int, results: List<PermissionResult>)
    }
}
