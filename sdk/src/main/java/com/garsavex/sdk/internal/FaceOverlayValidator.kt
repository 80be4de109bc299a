package com.garsavex.sdk.internal

import com.garsavex.sdk.detector.Face
import com.garsavex.sdk.detector.Rectangle
import kotlin.math.abs
import kotlin.math.max

/**
 * Validates whether a detected face is properly positioned within the overlay frame.
 *
 * Implementation Notes:
 * - The face width must lie between the minimum width ratio and the overlay width reduced by the margin.
 * - The face center must lie within the overlay center grown by the margin ratio.
 * - No orientation angle of the face may exceed the maximum angle.
 */
internal class FaceOverlayValidator(private val featureFlags: FeatureFlags) : FaceOverlayChecker {
    override fun isFaceInOverlay(face: Face, overlayRectangle: Rectangle): Boolean {
        val minFaceWidth = featureFlags.minFaceWidthRatio * overlayRectangle.width
        val maxFaceWidth = overlayRectangle.width * (1.0f - featureFlags.overlayMarginRatio)
        val faceWidth = face.boundingBox.width

        // Both bounds are inclusive. With an overlay width of 400, minFaceWidthRatio 0.3 and
        // overlayMarginRatio 0.1, the width must be 120..360. If the minimum ratio exceeds 1 minus
        // the margin, no face passes.
        val correctSize = faceWidth in minFaceWidth..maxFaceWidth

        if (!correctSize) return false

        val paddedOverlay = overlayRectangle.center.grow(featureFlags.overlayMarginRatio)
        val correctPosition = paddedOverlay.contains(face.boundingBox.center)
        if (!correctPosition) return false

        // This is the largest absolute angle among x, y and z. An angle exactly equal to
        // maxOrientationAngle still passes.
        val maxAngle = face.orientation.run { max(abs(x), max(abs(y), abs(z))) } > featureFlags.maxOrientationAngle
        return !maxAngle
    }
}
