/*
 * Looks up registry constants by their registry-name string and falls back to UNKNOWN when nothing
 * matches. Constants cross Parcels under their enum name, not their registry name.
 */
package com.garsavex.sdk.internal

import android.os.Parcel
import android.os.Parcelable

enum class CountryRegistry(
    val registryName: String
) : Parcelable {
    AADHAAR("country_registries_aadhaar"),
    UNKNOWN("unknown");

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeString(this.name)
    }

    override fun describeContents() = 0

    companion object {
        fun fromRegistryName(registryName: String): CountryRegistry {
            // This is a linear scan of all constants. For example, "country_registries_aadhaar"
            // gives AADHAAR, and any other string gives UNKNOWN, as "unknown" also does.
            return CountryRegistry.values().find {
                it.registryName == registryName
            } ?: CountryRegistry.UNKNOWN
        }

        @JvmField
        val CREATOR: Parcelable.Creator<CountryRegistry> = object : Parcelable.Creator<CountryRegistry> {
            override fun createFromParcel(parcel: Parcel): CountryRegistry {
                return CountryRegistry.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<CountryRegistry?> {
                return arrayOfNulls(size)
            }

        }
    }
}
