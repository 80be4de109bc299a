/*
 * Carries three font weight values and pairs each with a Roboto font resource. It is made
 * Parcelable through a hand-written Creator.
 */
package com.garsavex.sdk.internal

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
// Custom Creator
internal class TextWeights(
    private val regular: Int,
    private val medium: Int,
    private val bold: Int,
) : Parcelable {
    /**
     * Each list holds the given value first and the matching Roboto resource second.
     */
    val regularSizes: List<Int> = listOf(regular, RobotoFontResources.regularFont)
    val mediumSizes: List<Int> = listOf(medium, RobotoFontResources.mediumFont)
    val boldSizes: List<Int> = listOf(bold, RobotoFontResources.boldFont)

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the three raw ints are written. The size lists are rebuilt by the constructor when the
     * object is read back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(regular)
        out.writeInt(medium)
        out.writeInt(bold)
    }

    companion object {
        @JvmField
        val CREATOR = TextWeightsCreator()
    }

    internal class TextWeightsCreator : android.os.Parcelable.Creator<TextWeights> {
        // Reads the values in the order writeToParcel writes them.
        override fun createFromParcel(parcel: Parcel): TextWeights {
            // The argument order must match the write order regular, medium, bold, or the weights
            // get swapped.
            return TextWeights(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<TextWeights?> {
            return arrayOfNulls(size)
        }
    }
}
