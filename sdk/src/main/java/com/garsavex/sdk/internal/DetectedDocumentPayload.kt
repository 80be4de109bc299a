package com.garsavex.sdk.internal
import com.squareup.moshi.*

/**
 * Both fields are non-null and are serialized as detected_country and detected_type.
 */
internal data class DetectedDocumentPayload(
    @Json(name = "detected_country")
    val detectedCountry: String,
    @Json(name = "detected_type")
    val detectedType: String,
) : AnalyticsPayload
