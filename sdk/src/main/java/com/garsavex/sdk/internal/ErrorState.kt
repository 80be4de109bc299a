/*
 * Carries an error-screen code across a Parcel, written as one int.
 */
package com.garsavex.sdk.internal

import android.os.Parcel
import android.os.Parcelable

/**
 * The payload of the error modal: which error screen to show.
 */
internal data class ErrorState(val errorType: Int) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(errorType)

    companion object {
        // @JvmField exposes CREATOR as the static field the Android framework looks up.
        @JvmField
        val CREATOR = object : Parcelable.Creator<ErrorState> {
            // Reads back the single int from writeToParcel; an added field must be written and
            // read in the same order.
            override fun createFromParcel(parcel: Parcel) = ErrorState(parcel.readInt())
            override fun newArray(size: Int) = arrayOfNulls<ErrorState>(size)
        }
    }
}
