package com.garsavex.sdk.internal

import android.os.Parcel
import android.os.Parcelable

data class AudioConfig(
    @JsonName(name = "audio_channels") val audioChannels: Int = 1,
    @JsonName(name = "min_sample_rate") val minSampleRate: Int = 8000,
    @JsonName(name = "bit_rate") val bitRate: Int = 64000
) :
    Parcelable {
    class AudioConfigCreator : Creator<AudioConfig> {
        /**
         * Reads fields in the same order writeToParcel writes them (channels, sample rate, bit
         * rate); reordering either side silently swaps the values.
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
