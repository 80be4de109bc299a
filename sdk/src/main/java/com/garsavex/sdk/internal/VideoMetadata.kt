/*
 * Video upload metadata: timestamp, duration and context, each bound to the same-named JSON key.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.util.Date

data class VideoMetadata(
    @Json(name = "timestamp") val timestamp: Date,
    @Json(name = "duration") val duration: Long,
    @Json(name = "context") val context: MetadataContext
) : UploadMetadata
