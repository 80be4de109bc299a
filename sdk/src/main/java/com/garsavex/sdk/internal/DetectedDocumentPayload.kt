package com.garsavex.sdk.internal

/**
 * Both fields are non-null and are serialized as detected_country and detected_type.
 */
internal data class DetectedDocumentPayload(
    @JsonField(name = "detected_country")
    val detectedCountry: String,
    @JsonField(name = "detected_type")
    val detectedType: String,
) : AnalyticsPayload
