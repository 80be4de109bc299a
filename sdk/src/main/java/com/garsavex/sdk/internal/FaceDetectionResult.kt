package com.garsavex.sdk.internal

import com.garsavex.sdk.detector.FaceDetector

/**
 * Outcome of setting up face detection: either a usable [FaceDetector] or the reason why none is available.
 */
sealed class FaceDetectionResult {
    /**
     * A face detector is available.
     */
    class Detected(val detector: FaceDetector) : FaceDetectionResult()

    /**
     * No face detector is available, for the given [FailureReason].
     */
    class Failure(private val reason: FailureReason) : FaceDetectionResult() {
        /**
         * The reason is private, so code outside Failure cannot read which of these applied.
         */
        enum class FailureReason {
            APP_UNSUPPORTED,
            PROBE_INCOMPLETE,
            MODEL_UNAVAILABLE,
            PROBE_FAILED,
        }
    }
}
