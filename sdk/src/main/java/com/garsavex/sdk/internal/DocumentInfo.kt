package com.garsavex.sdk.internal

import androidx.annotation.DrawableRes

/** A proof-of-address document's title and icon, as DocumentTypeMapper gives them. */
internal data class DocumentInfo(val title: CharSequence, @DrawableRes val icon: Int) {
    fun label(): CharSequence = title
}
