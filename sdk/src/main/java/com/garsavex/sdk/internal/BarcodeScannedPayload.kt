package com.garsavex.sdk.internal

internal data class BarcodeScannedPayload(
    val time: Long,
    @mn(name = "processing_time")
    val processingTime: Long,
) : AnalyticsPayload
