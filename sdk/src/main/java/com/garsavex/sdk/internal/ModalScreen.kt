/*
 * Defines the screens that can be shown in a modal, each of which can be saved to and restored
 * from an Android Parcel. Each subtype writes exactly one value to the parcel, and its creator
 * reads that same value back and rebuilds the screen through the constructor. The parent's args
 * and isClosable are never written; they are rebuilt from that one value. Any change to what a
 * subtype writes must be mirrored in its creator, or restored screens will read the wrong data.
 */
package com.garsavex.sdk.internal

import android.os.Parcel
import android.os.Parcelable

internal sealed class ModalScreen(
    val args: ParcelableModel? = null,
    val isClosable: Boolean = true
) : Parcelable {

    /**
     * The error screen can never be closed, and it delegates its parcel contents entirely to
     * ErrorState.
     */
    internal data class ModalErrorScreen(val errorState: ErrorState) : ModalScreen(null, false) {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            errorState.writeToParcel(out, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ModalErrorScreen> = ErrorScreenCreator()
        }
    }

    internal class ErrorScreenCreator : Parcelable.Creator<ModalErrorScreen> {
        override fun createFromParcel(parcel: Parcel): ModalErrorScreen {
            return ModalErrorScreen(ErrorState.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<ModalErrorScreen?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * canClose is passed straight through as isClosable.
     */
    internal data class ModalConsentScreen(
        private val canClose: Boolean
    ) : ModalScreen(null, canClose) {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Stored as 1 or 0; on reading, any non-zero value becomes true.
            out.writeInt((if (canClose) 1 else 0))
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ModalConsentScreen> = ConsentScreenCreator()
        }
    }

    internal class ConsentScreenCreator : Parcelable.Creator<ModalConsentScreen> {
        override fun createFromParcel(parcel: Parcel): ModalConsentScreen {
            return ModalConsentScreen((parcel.readInt() != 0))
        }

        override fun newArray(size: Int): Array<ModalConsentScreen?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The URL is both the only value written to the parcel and the source of the screen's args.
     */
    internal data class ModalWebViewScreen(
        private val url: String
    ) : ModalScreen(WebViewScreenArgs(url)) {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(url)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ModalWebViewScreen> = WebViewScreenCreator()
        }
    }

    internal class WebViewScreenCreator : Parcelable.Creator<ModalWebViewScreen> {
        override fun createFromParcel(parcel: Parcel): ModalWebViewScreen {
            // Throws if the parcel holds a null string where the URL is expected.
            return ModalWebViewScreen(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ModalWebViewScreen?> {
            return arrayOfNulls(size)
        }
    }
}
