/*
 * Holds an optional country and document type and passes them between Android components as a
 * Parcelable, writing both strings in order.
 */
package com.garsavex.sdk.internal

import android.os.Parcel
import android.os.Parcelable

internal data class Document(val country: String? = null, val type: String? = null) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(country)
        parcel.writeString(type)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Document> {
            // Reads country, then type, the order writeToParcel wrote them; swapping either side
            // would swap the two fields.
            override fun createFromParcel(parcel: Parcel) = Document(parcel.readString(), parcel.readString())
            override fun newArray(size: Int) = arrayOfNulls<Document>(size)
        }
    }
}
