/*
 * Sealed base for barcode analytics events, passing the name and optional payload upward.
 */
package com.garsavex.sdk.internal

sealed class BarcodeAnalyticsEvent(name: String, override val payload: EventPayload? = null) : BaseEvent(name)
