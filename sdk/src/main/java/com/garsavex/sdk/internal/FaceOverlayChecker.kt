/*
 * Decides whether a detected face lies within the given overlay rectangle.
 */
package com.garsavex.sdk.internal

import com.garsavex.sdk.detector.Face
import com.garsavex.sdk.detector.Rectangle

internal interface FaceOverlayChecker {
    fun isFaceInOverlay(face: Face, overlayRectangle: Rectangle): Boolean
}
