package com.garsavex.sdk.internal

/**
 * The capture camera's settings.
 */
internal interface CameraConfig {
    enum class CameraFacing { FRONT, BACK }
}
