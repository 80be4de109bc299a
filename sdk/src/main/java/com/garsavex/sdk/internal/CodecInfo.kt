/*
 * Pairs a codec name with its list of CodecType values.
 */
package com.garsavex.sdk.internal

data class CodecInfo(
    val name: String,
    val types: List<CodecType>,
)
