/*
 * Parcelable holder of one mutable flag recording whether the submit-for-approval request is done.
 * The flag is written as 1 or 0 and read back as true for any non-zero int.
 */
package com.garsavex.sdk.internal

import android.os.Parcel
import android.os.Parcelable

internal data class SubmitApprovalState(var isSubmitForApprovalRequestDone: Boolean = false) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isSubmitForApprovalRequestDone) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class SubmitApprovalStateCreator : Parcelable.Creator<SubmitApprovalState> {
        override fun createFromParcel(parcel: Parcel): SubmitApprovalState {
            return SubmitApprovalState(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<SubmitApprovalState?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubmitApprovalState> = SubmitApprovalStateCreator()
    }
}
