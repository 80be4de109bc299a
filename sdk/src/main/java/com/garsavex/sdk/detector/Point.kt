package com.garsavex.sdk.detector

/**
 * Geometric point
 */
data class Point(val x: Float, val y: Float) {
    constructor(x: Int, y: Int) : this(x.toFloat(), y.toFloat())

    /**
     * The square zone reaching [ratio] from this point on each side.
     */
    fun grow(ratio: Float) = Rectangle(Point(x - ratio, y - ratio), Point(x + ratio, y + ratio))
}
