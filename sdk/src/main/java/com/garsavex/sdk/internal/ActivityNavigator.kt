/*
 * Starts activities through the held NfcReaderActivity, first passing each target class name to
 * ActivityRegistry.acquire.
 */
package com.garsavex.sdk.internal

import android.content.Intent

internal open class ActivityNavigator(private val activity: NfcReaderActivity) {

    private fun trackLaunch(intent: Intent) {
        // Implicit intents have no component, so nothing is passed to the registry for them.
        intent.component?.className?.let { className ->
            ActivityRegistry.acquire(className)
        }
    }

    fun launch(intent: Intent) {
        trackLaunch(intent)
        activity.startActivity(intent)
    }

    protected fun finishActivity() {
        activity.finish()
    }
}
