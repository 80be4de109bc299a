package com.garsavex.sdk.internal

import android.net.Uri

/**
 * A screen of the Flow screen that runs the capture steps it [accepts]: the flow shows its view and hands it
 * each such step.
 */
internal interface CapturePresenter : ScreenController {
    fun accepts(context: PhotoContext): Boolean

    fun showStep(step: CaptureStep)

    fun clearPreview() {}

    fun stopPreview() {}

    fun onStart() {}

    fun onStop() {}

    fun isStepLocked(): Boolean = false

    fun onFilesSelected(selectedUris: List<Uri>) {}
}
