/*
 * Carries the URL for the web view screen through a Parcel, writing and reading it as a single
 * string.
 */
package com.garsavex.sdk.internal

import android.os.Parcel
import android.os.Parcelable

internal data class WebViewScreenArgs(
    val url: String
) : ParcelableModel {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    companion object {
        @JvmField val CREATOR = object: Parcelable.Creator<WebViewScreenArgs> {
            // Reading mirrors writeToParcel's single string, and the non-null assertion throws if
            // that string comes back null.
            override fun createFromParcel(parcel: Parcel): WebViewScreenArgs {
                return WebViewScreenArgs(
                    url = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<WebViewScreenArgs?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/** The name WebViewScreen reads its arguments under. */
internal typealias WebViewArgs = WebViewScreenArgs
