/*
 * Moves an optional list of translated strings across a Parcel by hand. The write side emits a
 * presence flag, a count and then each item, and ParcelCreator reads that same sequence back.
 */
package com.garsavex.sdk.internal

import android.os.Parcel
import android.os.Parcelable

data class Strings(
    val intro: List<TranslatedString>?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Flag 0 marks null, so it returns as null rather than as an empty list.
        if (intro == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(intro.size)
            for (item in intro) {
                item.writeToParcel(out, flags)
            }
        }
    }

    class ParcelCreator : Parcelable.Creator<Strings> {
        override fun createFromParcel(parcel: Parcel): Strings {
            // Reads must mirror the write order: for example, [a, b] is written as 1, 2, a, b. Any
            // mismatch shifts every later read.
            val introList = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                ArrayList<TranslatedString>(size).apply {
                    repeat(size) {
                        add(TranslatedString.CREATOR.createFromParcel(parcel))
                    }
                }
            } else {
                null
            }

            return Strings(introList)
        }

        override fun newArray(size: Int): Array<Strings?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Strings> = ParcelCreator()
    }
}
