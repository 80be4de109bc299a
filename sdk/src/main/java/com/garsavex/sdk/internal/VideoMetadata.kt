package com.garsavex.sdk.internal

import java.util.Date

/**
 * All three fields are non-null, so each must be supplied.
 */
data class VideoMetadata(
    @mn(name = "timestamp") val timestamp: Date,
    @mn(name = "duration") val duration: Long,
    @mn(name = "context") val context: MetadataContext
) : FlowScreen
