/*
 * Analytics event "barcode_scan_started", whose optional payload overrides the base's null.
 */
package com.garsavex.sdk.internal

internal data class BarcodeScanStarted(override val payload: AnalyticsPayload? = null) : BaseEvent("barcode_scan_started")
