package com.garsavex.sdk.internal

/**
 * Why a recording failed: the microphone gave no sound, an encoder could not be made, or encoding or writing broke.
 */
internal data class RecordingFailure(val type: Type, val cause: Throwable? = null) {
    enum class Type { MIC_UNAVAILABLE, CODEC_UNAVAILABLE, RECORDING_FAILED }
}
