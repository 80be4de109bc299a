/*
 * Closed set of capture actions; only TakePhoto carries data, the photo configuration and target
 * filename.
 */
package com.garsavex.sdk.internal

internal sealed class CaptureAction {
    object Start : CaptureAction()
    object Skip : CaptureAction()
    object Cancel : CaptureAction()
    object Dismiss : CaptureAction()
    object Retake : CaptureAction()
    object Confirm : CaptureAction()
    data class TakePhoto(val photoConf: PhotoConfig, val filename: String) : CaptureAction()
}
