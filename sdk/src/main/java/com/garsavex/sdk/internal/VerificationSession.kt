/*
 * Parcelable holder for a session's id, status, document and rejection category, written and read
 * by hand. Each nullable field after the id is preceded by an int marker, 0 for null and 1 for
 * present. The creator reads fields in the same order, so write order and read order must change
 * together.
 */
package com.garsavex.sdk.internal

import android.os.Parcel
import android.os.Parcelable

internal data class VerificationSession(
    val id: String? = null,
    val status: VerificationStatus? = null,
    val document: Document? = null,
    val verificationRejectionCategory: VerificationRejectionCategory? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.id)
        if(this.status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Status is stored by enum name and restored with valueOf, so a name missing from
            // VerificationStatus makes reading throw.
            parcel.writeString(this.status.name)
        }
        if(this.document == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Nested objects are written inline into the same parcel; the creator reads them back
            // at this position through their own CREATOR.
            this.document.writeToParcel(parcel, flags)
        }
        if(this.verificationRejectionCategory == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.verificationRejectionCategory.writeToParcel(parcel, flags)
        }
    }

    class SessionCreator: Parcelable.Creator<VerificationSession> {
        override fun createFromParcel(parcel: Parcel): VerificationSession {
            return VerificationSession(
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // The !! holds because a 1 marker is always followed by a written name.
                    VerificationStatus.valueOf(parcel.readString()!!)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    Document.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    VerificationRejectionCategory.CREATOR.createFromParcel(parcel)
                })
        }

        override fun newArray(size: Int): Array<VerificationSession?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VerificationSession> = SessionCreator()
    }

}
