package com.garsavex.sdk.internal

/** Whether a device codec encodes or decodes (CodecInfo.types). */
enum class CodecType { ENCODER, DECODER }
