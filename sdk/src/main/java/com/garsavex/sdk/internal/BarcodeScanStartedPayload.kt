/*
 * Analytics payload that carries one Long time value for a barcode scan start.
 */
package com.garsavex.sdk.internal

data class BarcodeScanStartedPayload(
    val time: Long
) : AnalyticsPayload
