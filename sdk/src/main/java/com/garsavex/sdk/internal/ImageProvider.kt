package com.garsavex.sdk.internal

import com.garsavex.R

/** The two pictures of CanNumberInfoView that show where the card access number is printed (Picasso loads them). */
internal class ImageProvider {
    fun firstImageUrl(): Int = R.drawable.vrff_can_number_info_1

    fun secondImageUrl(): Int = R.drawable.vrff_can_number_info_2
}
