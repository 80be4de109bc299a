package com.garsavex.sdk.internal

/**
 * Vendor integration info.
 */
internal data class VendorIntegration(
    val id: String? = null,
    val name: String? = null,
    val publicName: String? = null,
    val callback: String? = null,
    val flowLayout: String? = null,
    val featureFlags: FeatureFlags? = null
)
