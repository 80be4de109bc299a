package com.garsavex.sdk.internal

/**
 * The texts a QR code step shows.
 */
internal class QrCodeState(private val title: CharSequence, private val instruction: CharSequence) {
    fun title() = title

    fun instruction() = instruction
}
