/*
 * Video resolutions with pixel width and height. Moshi reads and writes each one under labels such
 * as "360p" instead of the constant name.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal enum class VideoResolution(
    val width: Int,
    val height: Int
) {
    @Json(name = "360p")
    R360P(640, 360),
    @Json(name = "480p")
    R480P(854, 480),
    @Json(name = "720p")
    R720P(1280, 720),
    @Json(name = "1080p")
    R1080P(1920, 1080),
    @Json(name = "1440p")
    R1440P(2560, 1440),
    @Json(name = "2160p")
    R2160P(3840, 2160)
}
