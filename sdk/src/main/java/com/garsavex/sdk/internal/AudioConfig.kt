/*
 * Audio recording settings that Moshi maps from JSON and that pass between Android components as a
 * Parcelable, writing three ints in a fixed order.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

data class AudioConfig(
    @Json(name = "audio_channels") val audioChannels: Int = 1,
    @Json(name = "min_sample_rate") val minSampleRate: Int = 8000,
    @Json(name = "bit_rate") val bitRate: Int = 64000
) :
    Parcelable {
    class AudioConfigCreator : Creator<AudioConfig> {
        /**
         * The reads must follow the write order in writeToParcel, or channels, sample rate and bit
         * rate get swapped.
         */
        override fun createFromParcel(p: Parcel): AudioConfig = AudioConfig(p.readInt(), p.readInt(), p.readInt())
        override fun newArray(size: Int): Array<AudioConfig?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(audioChannels)
        dest.writeInt(minSampleRate)
        dest.writeInt(bitRate)
    }

    companion object {
        @JvmField
        val CREATOR: Creator<AudioConfig> = AudioConfigCreator()
    }
}
