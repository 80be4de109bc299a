/*
 * Pairs a key with its text and makes the pair Parcelable. writeToParcel writes the key and then
 * the value, and the creator reads them back in that same order.
 */
package com.garsavex.sdk.internal

import android.os.Parcel
import android.os.Parcelable

data class TranslatedString(
    val key: String,
    val value: String
) : Parcelable {

    class TranslatedStringCreator : Parcelable.Creator<TranslatedString> {
        override fun createFromParcel(parcel: Parcel): TranslatedString {
            // Both reads use !!, so a parcel holding a null string in either slot throws here.
            return TranslatedString(
                key = parcel.readString()!!,
                value = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TranslatedString?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TranslatedString> = TranslatedStringCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.key)
        parcel.writeString(this.value)
    }
}
