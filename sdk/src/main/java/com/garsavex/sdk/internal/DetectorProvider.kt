package com.garsavex.sdk.internal

/**
 * Exposes a FaceDetectionResult through state, plus the probe that sets it.
 */
internal interface DetectorProvider {

  fun startProbe()

  val state: FaceDetectionResult
}
