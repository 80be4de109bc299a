/*
 * Holds three float angle components, x, y and z, as a value.
 */
package com.garsavex.sdk.detector

data class EulerAngle(
    val x: Float,
    val y: Float,
    val z: Float
)
