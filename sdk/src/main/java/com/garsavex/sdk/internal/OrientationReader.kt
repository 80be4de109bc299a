package com.garsavex.sdk.internal

object OrientationReader {

    // Reads an optional orientation override from com.garsavex.GarsavexExt, falling back to the given default.
    fun readOrientation(defaultValue: Int): Int {
        // Any failure yields defaultValue: a missing class or field, a non-static field, or a
        // field that is not an int.
        return try {
            val clz = Class.forName("com.garsavex.GarsavexExt")
            val field = clz.getDeclaredField("orientation")
            field.isAccessible = true
            field.getInt(null)
        } catch (e: Exception) {
            defaultValue
        }
    }
}
