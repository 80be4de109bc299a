/*
 * Holds the configuration that Moshi maps from a server response via the @Json field names, and
 * lets it travel between Android components as a Parcelable. The outer class carries geo-IP
 * strings, a hostname, a terms URL, a threshold and one nested settings object per feature. Parcel
 * is a flat stream with no field names, so every writeToParcel and its matching createFromParcel
 * must use the same order and the same types. The outer writeToParcel hands the parcel to each
 * nested object's writeToParcel in turn, and createFromParcel calls each nested CREATOR in that
 * same sequence.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import android.os.Parcel
import android.os.Parcelable

/**
 * Only the three geo-IP fields are nullable and have defaults; every other constructor parameter
 * has no default here, except Barcode.scanRetryCount further down.
 */
internal data class ConfigurationResponse(
    @Json(name = "geoIpCountry") val geoIpCountry: String? = null,
    @Json(name = "geoIpState") val geoIpState: String? = null,
    @Json(name = "geoIpCity") val geoIpCity: String? = null,
    @Json(name = "hostname") val hostname: String,
    @Json(name = "waitingDecision") val waitingDecision: WaitingDecision,
    @Json(name = "inflow") val inflow: Inflow,
    @Json(name = "mrz") val mrz: Mrz,
    @Json(name = "nfc") val nfc: Nfc,
    @Json(name = "barcode") val barcode: Barcode,
    @Json(name = "video") val video: VideoConfig,
    @Json(name = "darkRoomThreshold") val darkRoomThreshold: Double,
    @Json(name = "proofOfAddress") val proofOfAddress: ProofOfAddress,
    @Json(name = "audio") val audio: Audio,
    @Json(name = "otp") val otp: Otp,
    @Json(name = "tosUrl") val tosUrl: String
) : Parcelable {

    /**
     * Field order here defines the parcel layout that createFromParcel replays. Reordering, adding
     * or removing a line without the same change there misaligns every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null, so an absent geo-IP value comes back as null from readString
        // on the reading side.
        parcel.writeString(geoIpCountry)
        parcel.writeString(geoIpState)
        parcel.writeString(geoIpCity)
        parcel.writeString(hostname)
        // Nested objects are written inline through their own writeToParcel rather than
        // writeParcelable. No class name or null marker goes into the stream, so the reader must
        // call the matching CREATOR at exactly this position.
        waitingDecision.writeToParcel(parcel, flags)
        inflow.writeToParcel(parcel, flags)
        mrz.writeToParcel(parcel, flags)
        nfc.writeToParcel(parcel, flags)
        barcode.writeToParcel(parcel, flags)
        video.writeToParcel(parcel, flags)
        // The only primitive between nested blocks; createFromParcel reads it with readDouble in
        // the same slot, after the video block and before proofOfAddress.
        parcel.writeDouble(darkRoomThreshold)
        proofOfAddress.writeToParcel(parcel, flags)
        audio.writeToParcel(parcel, flags)
        otp.writeToParcel(parcel, flags)
        parcel.writeString(tosUrl)
    }

    /**
     * Returns 0 because nothing in this object is a file descriptor; each nested class does the
     * same.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android's
     * Parcelable machinery looks up.
     */
    companion object CREATOR : Parcelable.Creator<ConfigurationResponse> {
        override fun createFromParcel(parcel: Parcel): ConfigurationResponse {
            // Arguments are positional and follow constructor order, which matches the write
            // order. The !! on hostname and tosUrl throws NullPointerException if a null string is
            // read there, for example when the stream is misaligned.
            return ConfigurationResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                WaitingDecision.CREATOR.createFromParcel(parcel),
                Inflow.CREATOR.createFromParcel(parcel),
                Mrz.CREATOR.createFromParcel(parcel),
                Nfc.CREATOR.createFromParcel(parcel),
                Barcode.CREATOR.createFromParcel(parcel),
                VideoConfig.CREATOR.createFromParcel(parcel),
                parcel.readDouble(),
                ProofOfAddress.CREATOR.createFromParcel(parcel),
                Audio.CREATOR.createFromParcel(parcel),
                Otp.CREATOR.createFromParcel(parcel),
                parcel.readString()!!
            )
        }

        /**
         * Supplies typed arrays for Parcel's array helpers; the slots start null.
         */
        override fun newArray(size: Int): Array<ConfigurationResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Two delays read back in the order stepDelayMs, then checkDelayMs. Swapping either side
     * silently exchanges the values because both are longs.
     */
    internal data class WaitingDecision(
        @Json(name = "stepDelayMs") val stepDelayMs: Long,
        @Json(name = "checkDelayMs") val checkDelayMs: Long
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(stepDelayMs)
            parcel.writeLong(checkDelayMs)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<WaitingDecision> {
            override fun createFromParcel(parcel: Parcel): WaitingDecision {
                // Kotlin evaluates arguments left to right, so the first readLong fills
                // stepDelayMs and the second fills checkDelayMs.
                return WaitingDecision(parcel.readLong(), parcel.readLong())
            }

            override fun newArray(size: Int): Array<WaitingDecision?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Layout is one int then one long; createFromParcel must use readInt before readLong to stay
     * aligned.
     */
    internal data class Inflow(
        @Json(name = "retryCount") val retryCount: Int,
        @Json(name = "timeoutMs") val timeoutMs: Long
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(retryCount)
            parcel.writeLong(timeoutMs)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Inflow> {
            override fun createFromParcel(parcel: Parcel): Inflow {
                return Inflow(
                    parcel.readInt(),
                    parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<Inflow?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Single long block; it occupies exactly one long in the outer layout, between inflow and nfc.
     */
    internal data class Mrz(
        @Json(name = "timeoutMs") val timeoutMs: Long
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(timeoutMs)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Mrz> {
            override fun createFromParcel(parcel: Parcel): Mrz {
                return Mrz(
                    parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<Mrz?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The largest block: three ints after the first long, then the country list, then three longs.
     * Each read in createFromParcel mirrors that type sequence one to one.
     */
    internal data class Nfc(
        @Json(name = "scanRetryCount") val scanRetryCount: Int,
        @Json(name = "scanTimeoutMs") val scanTimeoutMs: Long,
        @Json(name = "chunkSizeMin") val chunkSizeMin: Int,
        @Json(name = "chunkSizeMax") val chunkSizeMax: Int,
        @Json(name = "chunkSizeDefault") val chunkSizeDefault: Int,
        @Json(name = "supportedCountries") val supportedCountries: List<String>,
        @Json(name = "connectTimeMinThresholdMs") val connectTimeMinThresholdMs: Long,
        @Json(name = "reminderTimeThresholdMs") val reminderTimeThresholdMs: Long,
        @Json(name = "connectionLostDelayMs") val connectionLostDelayMs: Long
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(scanRetryCount)
            parcel.writeLong(scanTimeoutMs)
            parcel.writeInt(chunkSizeMin)
            parcel.writeInt(chunkSizeMax)
            parcel.writeInt(chunkSizeDefault)
            // writeStringList records the list size and then each string. An empty list
            // round-trips as an empty list.
            parcel.writeStringList(supportedCountries)
            parcel.writeLong(connectTimeMinThresholdMs)
            parcel.writeLong(reminderTimeThresholdMs)
            parcel.writeLong(connectionLostDelayMs)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Nfc> {
            override fun createFromParcel(parcel: Parcel): Nfc {
                return Nfc(
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.createStringArrayList()!!,
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<Nfc?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * scanRetryCount defaults to 4 only when an instance is built without that argument. Parceling
     * always writes and reads the actual value, so the default never applies on the
     * createFromParcel path.
     */
    internal data class Barcode(
        @Json(name = "scanTimeoutMs") val scanTimeoutMs: Long,
        @Json(name = "resultDelayMs") val resultDelayMs: Long,
        @Json(name = "scanRetryCount") val scanRetryCount: Int = 4,
        @Json(name = "resolution") val resolution: VideoResolution
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(scanTimeoutMs)
            parcel.writeLong(resultDelayMs)
            parcel.writeInt(scanRetryCount)
            // The enum is stored by its constant name, not its ordinal, so reordering
            // VideoResolution constants does not change what is read back.
            parcel.writeString(resolution.name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Barcode> {
            override fun createFromParcel(parcel: Parcel): Barcode {
                return Barcode(
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readInt(),
                    VideoResolution.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<Barcode?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * One long block, written after darkRoomThreshold and before audio in the outer layout.
     */
    internal data class ProofOfAddress(
        @Json(name = "fileSizeLimitBytes") val fileSizeLimitBytes: Long
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(fileSizeLimitBytes)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ProofOfAddress> {
            override fun createFromParcel(parcel: Parcel): ProofOfAddress {
                return ProofOfAddress(
                    parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<ProofOfAddress?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Three ints in the order channels, sample rate, bit rate. Because all three share a type, a
     * swapped read would not fail but would mix up the values.
     */
    internal data class Audio(
        @Json(name = "audioChannels") val audioChannels: Int,
        @Json(name = "minSampleRate") val minSampleRate: Int,
        @Json(name = "bitRate") val bitRate: Int
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(audioChannels)
            parcel.writeInt(minSampleRate)
            parcel.writeInt(bitRate)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Audio> {
            override fun createFromParcel(parcel: Parcel): Audio {
                return Audio(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Audio?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Layout is int, long, int. minOTPRequestInterval is the only long, so createFromParcel must
     * read readInt, readLong, readInt in that order.
     */
    internal data class Otp(
        @Json(name = "maxValidationAttempts") val maxValidationAttempts: Int,
        @Json(name = "minOTPRequestInterval") val minOTPRequestInterval: Long,
        @Json(name = "maxOTPRequestAttempts") val maxOTPRequestAttempts: Int
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(maxValidationAttempts)
            parcel.writeLong(minOTPRequestInterval)
            parcel.writeInt(maxOTPRequestAttempts)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Otp> {
            /**
             * Mirrors the int, long, int write sequence; the outer reader then continues with the
             * final tosUrl string.
             */
            override fun createFromParcel(parcel: Parcel): Otp {
                return Otp(
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Otp?> {
                return arrayOfNulls(size)
            }
        }
    }
}
