/*
 * Axis-aligned rectangle given by two corners, with size, center, containment and corner ordering.
 */
package com.garsavex.sdk.detector

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Geometric rectangle
 */
data class Rectangle(val topLeft: Point, val bottomRight: Point) {
    /**
     * abs keeps the size positive even when the corners are swapped.
     */
    val width get() = abs(topLeft.x - bottomRight.x)
    val height get() = abs(topLeft.y - bottomRight.y)

    val center get() = Point(
            (topLeft.x + bottomRight.x) / 2,
            (topLeft.y + bottomRight.y) / 2)

    /**
     * Edges count as inside. Assumes topLeft holds the smaller coordinates: with topLeft x 10 and
     * bottomRight x 0, every point fails, so call normalize first.
     */
    fun contains(point: Point) =
            topLeft.x <= point.x && point.x <= bottomRight.x &&
            topLeft.y <= point.y && point.y <= bottomRight.y

    fun normalize() = Rectangle(
            Point(min(topLeft.x, bottomRight.x), min(topLeft.y, bottomRight.y)),
            Point(max(topLeft.x, bottomRight.x), max(topLeft.y, bottomRight.y))
    )
}
