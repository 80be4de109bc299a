package com.garsavex.sdk.internal

/**
 * The turn that makes a camera's frames upright.
 */
internal enum class Rotation { CLOCKWISE, COUNTER_CLOCKWISE }
