/*
 * Holds video recording settings, with a default for any key left out of the JSON. It writes them
 * into a Parcel field by field and rebuilds them from one.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import android.os.Parcel
import android.os.Parcelable

internal data class VideoConfig(
    @Json(name = "resolution")
    val resolution: VideoResolution = VideoResolution.R360P,
    @Json(name = "frameRate")
    val frameRate: Int = 5,
    @Json(name = "bitRate")
    val bitRate: Int = 125000,
    @Json(name = "videoIframeInterval")
    val videoIframeInterval: Int = 10,
    @Json(name = "maxFileSize")
    val maxFileSize: Long = 12_000_000
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum is written by its constant name, and createFromParcel restores it with valueOf,
        // which throws for a name that no constant has.
        parcel.writeString(resolution.name)
        parcel.writeInt(frameRate)
        parcel.writeInt(bitRate)
        parcel.writeInt(videoIframeInterval)
        parcel.writeLong(maxFileSize)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<VideoConfig> {
            override fun createFromParcel(parcel: Parcel): VideoConfig {
                // Reads the values in exactly the order writeToParcel wrote them: resolution,
                // frameRate, bitRate, videoIframeInterval, then maxFileSize. Any change on one
                // side must be matched on the other.
                return VideoConfig(
                    VideoResolution.valueOf(parcel.readString()!!),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<VideoConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
