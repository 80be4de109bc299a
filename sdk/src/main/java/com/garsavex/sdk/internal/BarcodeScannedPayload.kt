package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal data class BarcodeScannedPayload(
    val time: Long,
    @Json(name = "processing_time")
    val processingTime: Long,
) : AnalyticsPayload
