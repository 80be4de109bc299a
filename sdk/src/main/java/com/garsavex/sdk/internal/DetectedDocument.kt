/*
 * Event for a detected document with an optional payload; withPayload returns a copy with the
 * payload replaced.
 */
package com.garsavex.sdk.internal

internal data class DetectedDocument(override val payload: AnalyticsPayload? = null) :
    BaseEvent("detected_document") {
    fun withPayload(payload: AnalyticsPayload?) = copy(payload = payload)
}
