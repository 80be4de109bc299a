/*
 * Creates a new lifecycle-bound camera controller for a context on each call, through one shared
 * factory instance.
 */
package com.garsavex.sdk.internal

import android.content.Context
import com.garsavex.sdk.camera.view.LifecycleCameraController

/**
 * Makes the camera of a scanning screen.
 */
internal class CameraPipelineFactory {
    fun create(context: Context) = LifecycleCameraController(context)

    companion object {
        private val shared = CameraPipelineFactory()

        fun instance() = shared
    }
}
