/*
 * A supported country with the document types it accepts; it parcels by writing code, name and
 * document list in that order, and the CREATOR reads them back in the same order, so both must
 * change together.
 */
package com.garsavex.sdk.internal

import android.os.Parcel
import android.os.Parcelable

/**
 * A supported country with the document types it accepts; ordered by name.
 */
internal data class Country(
    val code: String,
    val name: String,
    val supportedDocuments: List<String>,
) : Parcelable, Comparable<Country> {

    constructor(data: CountryData) : this(data.code, data.name, data.documents)

    /**
     * Matches ignoring case, so e.g. passport matches PASSPORT; an empty list supports nothing.
     */
    fun supportsDocumentType(documentType: String) = supportedDocuments.any { it.equals(documentType, ignoreCase = true) }

    /**
     * Orders by name alone, case-sensitively, while the data class equality still compares all
     * three fields.
     */
    override fun compareTo(other: Country) = name.compareTo(other.name)

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code)
        out.writeString(name)
        out.writeStringList(supportedDocuments)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Country> {
            override fun createFromParcel(parcel: Parcel) =
                Country(parcel.readString()!!, parcel.readString()!!, parcel.createStringArrayList()!!)

            override fun newArray(size: Int) = arrayOfNulls<Country>(size)
        }
    }
}
