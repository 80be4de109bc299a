/*
 * Lists the feature flag key strings, exposed to Java as FeatureFlagKeys.
 */
@file:JvmName("FeatureFlagKeys")

package com.garsavex.sdk.internal

internal val keys: Array<String> =
    arrayOf(
        "nfc_enabled",
        "selfie_image_flash_temp_android",
    )
