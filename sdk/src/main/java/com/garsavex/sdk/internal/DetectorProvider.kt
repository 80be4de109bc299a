package com.garsavex.sdk.internal

/**
 * Exposes a FaceDetectionResult through getState, plus a refresh operation.
 */
internal interface DetectorProvider {

  fun refresh()

  fun getState(): FaceDetectionResult
}
