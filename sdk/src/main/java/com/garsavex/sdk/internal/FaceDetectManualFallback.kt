/*
 * Analytics event named face_detect_manual_fallback, with an optional payload.
 */
package com.garsavex.sdk.internal

internal data class FaceDetectManualFallback(override val payload: AnalyticsPayload? = null) : BaseEvent("face_detect_manual_fallback")
