/*
 * Checks whether on-device face detection works and publishes the outcome through the state
 * property. startProbe first resolves a detector. It uses the companion's cached result when one
 * is set; otherwise it creates the named MlkitFaceDetector class through the instance factory, and
 * a failure there is stored at once. When a detector exists, a test bitmap runs through it on the
 * computation dispatcher, and the callbacks switch to the main dispatcher to write state. One
 * failed detection is retried after 30 seconds. A second failure becomes MODEL_UNAVAILABLE if its
 * message mentions downloading, and PROBE_FAILED otherwise.
 */
package com.garsavex.sdk.internal

import android.graphics.Bitmap
import com.garsavex.sdk.detector.Face
import com.garsavex.sdk.detector.FaceDetector
import com.garsavex.sdk.detector.Point
import com.garsavex.sdk.detector.Rectangle
import com.garsavex.sdk.detector.Size
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class FaceProbe(
    private val instantiator: ClassInstanceFactory,
    private val main: CoroutineDispatcher,
    private val computation: CoroutineDispatcher,
    private val scope: CoroutineScope,
    private val testBitmapFactory: () -> Bitmap
): DetectorProvider {

    /**
     * The injected constructor supplies a blank 128x128 ARGB_8888 bitmap as the test image, while
     * the primary constructor accepts any bitmap factory.
     */
    @Inject
    constructor(
        instantiator: ClassInstanceFactory,
        main: CoroutineDispatcher,
        computation: CoroutineDispatcher,
        scope: CoroutineScope
    ) : this(instantiator, main, computation, scope, {
        Bitmap.createBitmap(128, 128, Bitmap.Config.ARGB_8888)
    })

    companion object {
        // when set, used instead of instantiating a detector
        private var cachedState: FaceDetectionResult? = null

        // Shared by every instance. A non-null value makes resolveState return it without creating
        // a detector; a cached Detected result still has its detector probed.
        fun setCachedState(value: FaceDetectionResult?) {
            cachedState = value
        }
    }

    /**
     * Stays PROBE_INCOMPLETE until startProbe stores a resolution failure or a detection callback
     * writes a result on the main dispatcher.
     */
    override var state: FaceDetectionResult = FaceDetectionResult.Failure(FaceDetectionResult.Failure.FailureReason.PROBE_INCOMPLETE)
        private set

    override fun startProbe() {
        resolveState().let {
            if (it is FaceDetectionResult.Failure) {
                state = it
            } else if (it is FaceDetectionResult.Detected) {
                // A Detected resolution is not stored yet; state changes only when the test
                // detection succeeds or fails for good.
                detectFaces(it.detector)
            }
        }

    }

    private fun resolveState(): FaceDetectionResult {
        // return cached result immediately, if exists
        cachedState?.let {
            return it
        }

        // A null instance, meaning the class could not be created, maps to APP_UNSUPPORTED.
        val detector = instantiator.createInstance("com.garsavex.sdk.internal.mlkit.MlkitFaceDetector", FaceDetector::class.java)
        return if (detector != null) {
            FaceDetectionResult.Detected(detector)
        } else {
            FaceDetectionResult.Failure(FaceDetectionResult.Failure.FailureReason.APP_UNSUPPORTED)
        }
    }

    /**
     * retry defaults to true, so the first failure schedules exactly one more attempt, made with
     * retry set to false.
     */
    private fun detectFaces(detector: FaceDetector, retry: Boolean = true) {
        val testBitmap = testBitmapFactory()
        // These bounds match the default 128x128 test bitmap.
        val rect = Rectangle(Point(0f, 0f), Point(128f, 128f))
        val testDimension = Size(128f, 128f)
        scope.launch(computation) {
            detector.detect(testBitmap, rect, testDimension, object : FaceDetector.Callback {
                override fun onDetectResult(faces: List<Face>, fps: Float) {
                    scope.launch(main) {
                        // Any successful callback counts, even one with an empty face list.
                        state = FaceDetectionResult.Detected(detector)
                    }
                }

                override fun onDetectFailed(error: Throwable) {
                    if (retry) {
                        scope.launch(main) {
                            // The delay suspends inside a coroutine on the main dispatcher rather
                            // than blocking the thread.
                            delay(30_000L) // trying again after 30secs
                            detectFaces(detector, retry = false)
                        }
                    } else {
                        // A null message counts as not mentioning downloading, giving
                        // PROBE_FAILED.
                        val reason = if (error.message?.contains("downloading", ignoreCase = true) == true) {
                            FaceDetectionResult.Failure.FailureReason.MODEL_UNAVAILABLE
                        } else {
                            FaceDetectionResult.Failure.FailureReason.PROBE_FAILED
                        }
                        scope.launch(main) {
                            state = FaceDetectionResult.Failure(reason)
                        }
                    }
                }
            })
        }
    }

}
