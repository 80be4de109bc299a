package com.garsavex.sdk.internal

/**
 * Sealed base for barcode events. payload defaults to null, and subclasses may override it.
 */
sealed class BarcodeAnalyticsEvent(val name: String, open val payload: EventPayload? = null)
