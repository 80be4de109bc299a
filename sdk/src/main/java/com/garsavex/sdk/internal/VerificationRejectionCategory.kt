/*
 * Holds a rejection category with optional localized details and writes it to an Android Parcel by
 * hand, field by field. Each level writes its fields in a fixed order, and its CREATOR reads them
 * back in that same order: category, then details, then items, then assets. Nullable values carry
 * a leading int flag and lists a leading count. Writer and reader must change together, or every
 * later field is read from the wrong position.
 */
package com.garsavex.sdk.internal

import android.os.Parcel
import android.os.Parcelable

internal data class VerificationRejectionCategory(
    val code: Int,
    val value: String,
    val details: Details?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Order is code, value, then the details flag; CREATOR at the bottom reads in exactly this
        // order.
        parcel.writeInt(code)
        parcel.writeString(value)
        // A leading 0 marks a missing value, 1 a present one.
        if (details == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            details.writeToParcel(parcel, flags)
        }
    }

    internal data class Details(
        val title: TranslatedString,
        val description: TranslatedString,
        val button: TranslatedString,
        val items: List<Item>,
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The three strings have no flags because all three are non-null and always written.
            title.writeToParcel(parcel, flags)
            description.writeToParcel(parcel, flags)
            button.writeToParcel(parcel, flags)
            // The count comes first so the reader knows how many Item records follow; an empty
            // list writes only 0.
            parcel.writeInt(items.size)
            items.forEach { it.writeToParcel(parcel, flags) }
        }

        internal data class Item(
            val title: TranslatedString? = null,
            val description: TranslatedString? = null,
            val assets: List<Asset>,
        ) : Parcelable {

            override fun describeContents(): Int = 0

            /**
             * Each nullable string gets its own 0/1 flag. For example, no title but a description
             * writes 0, 1, the description, then the asset count.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                if (title == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    title.writeToParcel(dest, flags)
                }
                if (description == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    description.writeToParcel(dest, flags)
                }
                dest.writeInt(assets.size)
                assets.forEach { it.writeToParcel(dest, flags) }
            }

            internal data class Asset(
                val label: TranslatedString?,
                val illustrationUrl: String,
                val isValid: Boolean,
            ) : Parcelable {

                override fun describeContents(): Int = 0

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    if (label == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        label.writeToParcel(parcel, flags)
                    }
                    parcel.writeString(illustrationUrl)
                    // 1 is written for true and 0 for false; the reader treats any non-zero value
                    // as true.
                    parcel.writeInt(if (isValid) 1 else 0)
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<Asset> = object : Parcelable.Creator<Asset> {
                        override fun createFromParcel(parcel: Parcel): Asset {
                            return Asset(
                                label = if (parcel.readInt() == 0) null else TranslatedString.CREATOR.createFromParcel(parcel),
                                illustrationUrl = parcel.readString()!!,
                                isValid = parcel.readInt() != 0,
                            )
                        }

                        override fun newArray(size: Int): Array<Asset?> = arrayOfNulls(size)
                    }
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Item> = object : Parcelable.Creator<Item> {
                    override fun createFromParcel(parcel: Parcel): Item {
                        // Title and description are read into locals first, so their flags are
                        // consumed before the asset count.
                        val title = if (parcel.readInt() == 0) null else TranslatedString.CREATOR.createFromParcel(parcel)
                        // The test is written the other way round from title's, but the rule is
                        // the same: a non-zero flag means a string follows.
                        val description = if (parcel.readInt() != 0) TranslatedString.CREATOR.createFromParcel(parcel) else null
                        val count = parcel.readInt()
                        // The list is pre-sized to the count read; a count of 0 gives an empty
                        // list and reads nothing more.
                        val assets = ArrayList<Asset>(count).apply {
                            repeat(count) {
                                add(Asset.CREATOR.createFromParcel(parcel))
                            }
                        }
                        return Item(
                            title = title,
                            description = description,
                            assets = assets,
                        )
                    }

                    override fun newArray(size: Int): Array<Item?> = arrayOfNulls(size)
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Details> = object : Parcelable.Creator<Details> {
                override fun createFromParcel(parcel: Parcel): Details {
                    // No flags are read before these three, matching Details.writeToParcel, which
                    // writes them unconditionally.
                    val title = TranslatedString.CREATOR.createFromParcel(parcel)
                    val description = TranslatedString.CREATOR.createFromParcel(parcel)
                    val button = TranslatedString.CREATOR.createFromParcel(parcel)
                    val count = parcel.readInt()
                    // Each Item consumes its own flags and assets, so the items must be read one
                    // after another in sequence.
                    val items = ArrayList<Item>(count).apply {
                        repeat(times = count) {
                            add(Item.CREATOR.createFromParcel(parcel))
                        }
                    }
                    return Details(
                        title = title,
                        description = description,
                        button = button,
                        items = items,
                    )
                }

                override fun newArray(size: Int): Array<Details?> = arrayOfNulls(size)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VerificationRejectionCategory> = object : Parcelable.Creator<VerificationRejectionCategory> {
            override fun createFromParcel(parcel: Parcel): VerificationRejectionCategory {
                return VerificationRejectionCategory(
                    code = parcel.readInt(),
                    value = parcel.readString()!!,
                    details = if (parcel.readInt() == 0) null else Details.CREATOR.createFromParcel(parcel),
                )
            }

            override fun newArray(size: Int): Array<VerificationRejectionCategory?> = arrayOfNulls(size)
        }
    }
}
