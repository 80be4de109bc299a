/*
 * Pairs a face's bounding rectangle with its orientation angles.
 */
package com.garsavex.sdk.detector

data class Face(
    val boundingBox: Rectangle,
    val orientation: EulerAngle
)
