/*
 * Analytics event "barcode_scanned"; withPayload returns a copy with another payload.
 */
package com.garsavex.sdk.internal

internal data class BarcodeScanned(override val payload: AnalyticsPayload? = null) : BaseEvent("barcode_scanned") {
    fun withPayload(payload: AnalyticsPayload?) = copy(payload = payload)
}
