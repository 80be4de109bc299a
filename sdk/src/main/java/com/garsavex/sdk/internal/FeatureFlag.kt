/*
 * Two feature flags, each paired with the string key that getValue returns.
 */
package com.garsavex.sdk.internal

internal enum class FeatureFlag(private val value: String) {
    FEATURE_ILLINOIS_AND_TEXAS("illinoisAndTexas"),
    FEATURE_2FA("2FA");

    fun getValue(): String {
        return value
    }
}
