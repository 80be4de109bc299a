/*
 * Holds the three MRZ values and a confirmed flag, built either from the backend's Mrz or directly
 * from user input. mrzPassword yields a key only when the info is confirmed and all three values
 * are non-blank, and needsBackendMrz is the negation of that. Parceling is written by hand, so
 * writeToParcel and CREATOR must keep the same field order.
 */
package com.garsavex.sdk.internal

import android.os.Parcel
import android.os.Parcelable

/**
 * The MRZ fields the chip's access key needs, dates as yyMMdd. Values from the backend count only
 * when the backend is confident of them; values the user entered or confirmed always count.
 */
internal data class MrzInfo(
    val documentNumber: String?,
    val dateOfBirth: String?,
    val dateOfExpiry: String?,
    val confirmed: Boolean,
) : Parcelable {

    /**
     * Each value is null when any link of its chain is null, and a date that parseIsoDate rejects
     * also becomes null, which makes the info incomplete.
     */
    constructor(mrz: Mrz) : this(
        documentNumber = mrz.values?.document?.number,
        dateOfBirth = mrz.values?.person?.dateOfBirth?.toMrzDate(),
        dateOfExpiry = mrz.values?.document?.expiresAt?.toMrzDate(),
        confirmed = isConfident(mrz),
    )

    /**
     * Blank counts as missing, so a document number of "  " makes the info incomplete.
     */
    fun isIncomplete(): Boolean =
        documentNumber.isNullOrBlank() || dateOfBirth.isNullOrBlank() || dateOfExpiry.isNullOrBlank()

    /**
     * The !! calls are safe because isIncomplete has already ruled out null values.
     */
    fun mrzPassword(): MrzKey? =
        if (confirmed && !isIncomplete()) MrzKey(documentNumber!!, dateOfBirth!!, dateOfExpiry!!) else null

    fun needsBackendMrz(): Boolean = mrzPassword() == null

    /**
     * The order is three strings and then confirmed as 1 or 0; createFromParcel reads them back in
     * exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(documentNumber)
        parcel.writeString(dateOfBirth)
        parcel.writeString(dateOfExpiry)
        parcel.writeInt(if (confirmed) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * Unconfirmed and incomplete, so needsBackendMrz is true for it.
         */
        fun empty() = MrzInfo(null, null, null, false)

        private fun String.toMrzDate(): String? = parseIsoDate(this)?.let { shortDateFormat.format(it.time) }

        @JvmField
        val CREATOR = object : Parcelable.Creator<MrzInfo> {
            override fun createFromParcel(source: Parcel) =
                MrzInfo(source.readString(), source.readString(), source.readString(), source.readInt() != 0)

            override fun newArray(size: Int) = arrayOfNulls<MrzInfo>(size)
        }
    }
}
