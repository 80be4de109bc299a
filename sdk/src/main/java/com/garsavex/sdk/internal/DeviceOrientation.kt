/*
 * Defines the two device orientations, which Moshi serializes as lowercase JSON names.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

enum class DeviceOrientation {
    @Json(name = "portrait")
    PORTRAIT,

    @Json(name = "landscape")
    LANDSCAPE
}
