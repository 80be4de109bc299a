/*
 * Holds an optional country, state and city and makes them Parcelable by hand. writeToParcel
 * writes the three strings in order, and CREATOR reads them back in that same order.
 */
package com.garsavex.sdk.internal

import android.os.Parcel
import android.os.Parcelable

internal data class GeoIp(
    internal val country: String? = null,
    val state: String? = null,
    val city: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(country)
        out.writeString(state)
        out.writeString(city)
    }

    class GeoIpCreator: Parcelable.Creator<GeoIp> {
        override fun createFromParcel(parcel: Parcel): GeoIp {
            // Reads must match the write order of country, then state, then city; reordering
            // either side would silently swap the fields.
            return GeoIp(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<GeoIp?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR = GeoIpCreator()
    }
}
