package com.garsavex.sdk.internal

import android.content.Context
import com.garsavex.sdk.camera.view.LifecycleCameraController

/** Gives a capture screen its camera. */
internal class CameraProvider {
    fun camera(context: Context) = LifecycleCameraController(context)
}
