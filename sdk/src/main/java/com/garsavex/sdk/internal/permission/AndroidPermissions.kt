/*
 * Bridges the SDK's Permission values to the Android runtime permission calls of one activity and
 * passes request results on to listeners. Checks and requests turn each Permission into its
 * manifest name. Results come back into dispatchResults as raw name and grant arrays, which it
 * turns into PermissionResult values for every listener registered at that moment. Each listener
 * stays registered until the lifecycle it was registered with reaches ON_DESTROY.
 */
package com.garsavex.sdk.internal.permission

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.garsavex.sdk.internal.ActivityScope
import com.garsavex.sdk.internal.Permission
import com.garsavex.sdk.internal.PermissionResult
import com.garsavex.sdk.internal.PermissionsRequester
import com.garsavex.sdk.internal.PermissionsRequester.PermissionResultListener
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject

@ActivityScope
internal class AndroidPermissions @Inject constructor(private val activity: Activity) : PermissionsRequester {

    /**
     * Copy-on-write, so a listener can be added or removed while dispatchResults is iterating
     * without a ConcurrentModificationException, for example by its own ON_DESTROY observer.
     */
    private val listeners = CopyOnWriteArrayList<PermissionResultListener>()

    override fun isGranted(permission: Permission): Boolean {
        return ContextCompat.checkSelfPermission(activity, permission.manifestName()) == PackageManager.PERMISSION_GRANTED
    }

    override fun requestPermissions(requestCode: Int, permissions: List<Permission>) {
        val permissionArray = permissions.map { it.manifestName() }.toTypedArray()
        // The outcome is not returned here; listeners only see it once dispatchResults is called.
        ActivityCompat.requestPermissions(activity, permissionArray, requestCode)
    }

    override fun registerListener(lifecycle: Lifecycle, listener: PermissionResultListener) {
        listeners.add(listener)
        lifecycle.addObserver(object : LifecycleObserver {
            @Suppress("unused")
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun removeListener() {
                listeners.remove(listener)
            }
        })
    }

    /**
     * Dispatch permission results to registered listeners.
     */
    fun dispatchResults(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Unknown permission names are skipped
        val results: List<PermissionResult> = (0 until minOf(permissions.size, grantResults.size)).mapNotNull { i ->
            Permission.fromManifestName(permissions[i])?.let {
                // Names and grant codes are paired by index up to the shorter array, so 3 names
                // with 2 codes give at most 2 results, and fewer if a name maps to no Permission.
                PermissionResult(it, grantResults[i] == PackageManager.PERMISSION_GRANTED)
            }
        }

        for (listener in listeners) {
            listener.onPermissionsResult(requestCode, results)
        }
    }
}
