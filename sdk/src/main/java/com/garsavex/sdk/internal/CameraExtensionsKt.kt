/*
 * Maps a camera facing to a lens-direction int, a Rotation and its opposite facing, and turns
 * video resolutions and display metrics into Size values matched to screen orientation.
 */
package com.garsavex.sdk.internal

import android.content.Context
import android.content.res.Configuration
import android.util.DisplayMetrics
import android.util.Size
import com.garsavex.sdk.internal.CameraConfig.CameraFacing

internal val CameraFacing.lensFacingDirection: Int
    get() = when (this) {
        CameraFacing.FRONT -> 0
        CameraFacing.BACK -> 1
    }

internal val CameraFacing.rotation: Rotation
    get() = when (this) {
        CameraFacing.FRONT -> Rotation.COUNTER_CLOCKWISE
        CameraFacing.BACK -> Rotation.CLOCKWISE
    }

internal fun CameraFacing.flipped(): CameraFacing = when (this) {
    CameraFacing.FRONT -> CameraFacing.BACK
    CameraFacing.BACK -> CameraFacing.FRONT
}

/**
 * Puts height first, so a 1920 by 1080 resolution gives Size(1080, 1920); orientedSize uses this
 * in portrait.
 */
internal val VideoResolution.toSize get() = Size(height, width)

internal val VideoResolution.toRotatedSize get() = Size(width, height)

internal val DisplayMetrics.displaySize get() = Size(widthPixels, heightPixels)

/**
 * Any orientation other than portrait, including undefined, takes the width-first size.
 */
internal fun VideoResolution.orientedSize(context: Context): Size {
    return if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
        this.toSize
    } else {
        this.toRotatedSize
    }
}
