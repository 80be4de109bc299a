package com.garsavex.sdk.internal

/**
 * Settings for audio encoding of 16-bit PCM input.
 */
internal data class AudioSettings(
    val codecName: String,
    val mime: String,
    val sampleRate: Int,
    val channels: Int,
    val bitRate: Int
)
