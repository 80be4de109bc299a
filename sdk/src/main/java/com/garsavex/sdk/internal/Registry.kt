/*
 * Parcelable value that pairs a CountryRegistry with a mandatory flag. It defines its own
 * equality, hash and string forms over both fields. writeToParcel writes the registry first and
 * the flag second, and RegistryCreator reads them back in that same order, so the two must change
 * together.
 */
package com.garsavex.sdk.internal

import android.os.Parcel
import android.os.Parcelable

internal class Registry(
    val registryType: CountryRegistry,
    val mandatory: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        // CountryRegistry writes its own fields here, and its CREATOR must read exactly these
        // values back.
        registryType.writeToParcel(out, flags)
        // True is stored as 1 and false as 0. Reading treats any non-zero value as true.
        out.writeInt(if (mandatory) 1 else 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Registry) {
            return false
        }
        if (this.registryType != other.registryType) {
            return false
        }
        return this.mandatory == other.mandatory
    }

    /**
     * Example: a registryType hashing to 7 with mandatory true gives 7 * 31 + 1 = 218.
     */
    override fun hashCode(): Int = (registryType.hashCode() * 31) + (if (mandatory) 1 else 0)

    override fun toString(): String = "Registry(registryType=$registryType, mandatory=$mandatory)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Registry> = RegistryCreator()
    }

    class RegistryCreator : Parcelable.Creator<Registry> {
        override fun createFromParcel(parcel: Parcel): Registry =
            Registry(CountryRegistry.CREATOR.createFromParcel(parcel), parcel.readInt() != 0)

        override fun newArray(size: Int): Array<Registry?> = arrayOfNulls(size)
    }
}
