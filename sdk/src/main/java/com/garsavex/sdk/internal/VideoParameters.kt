/*
 * Immutable data class holding video encoding settings: container, codec, MIME type, bit rate,
 * frame rate, I-frame interval, resolution cap and avoidImageApis, compared by value.
 */
package com.garsavex.sdk.internal

import android.util.Size

internal data class VideoParameters(val container: Int,
                                    val codecName: String,
                                    val mime: String,
                                    val bitRate: Int,
                                    val frameRate: Int,
                                    val iFrameInterval: Int,
                                    val maxResolution: Size,
                                    val avoidImageApis: Boolean)
