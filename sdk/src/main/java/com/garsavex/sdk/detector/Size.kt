/*
 * A width and height pair held as floating-point numbers.
 */
package com.garsavex.sdk.detector

data class Size(val width: Float, val height: Float)
