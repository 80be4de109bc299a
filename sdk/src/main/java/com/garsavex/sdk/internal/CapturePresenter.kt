package com.garsavex.sdk.internal

import android.net.Uri

/** What a capture step captures (its photo context), as the capture presenters name it. */
internal typealias CaptureContext = CaptureStep2
internal typealias PhotoContext = CaptureStep2

/**
 * A screen of the Flow screen that runs the capture steps it [accepts]: the flow shows its view and hands it
 * each such step.
 */
internal interface CapturePresenter : ScreenController {
    fun accepts(context: CaptureContext): Boolean

    fun showStep(step: CaptureStep)

    fun clearPreview() {}

    fun stopPreview() {}

    fun onStart() {}

    fun onStop() {}

    fun isStepLocked(): Boolean = false

    fun onFilesSelected(selectedUris: List<Uri>) {}
}
