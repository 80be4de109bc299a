/*
 * Reasons a feature is unsupported, each holding the snake_case string kept in reason.
 */
package com.garsavex.sdk.internal

internal enum class UnsupportedReason(val reason: String) {
    FLAG_DISABLED("flag_disabled"),
    COUNTRY_UNSUPPORTED("country_unsupported"),
    DOCUMENT_UNSUPPORTED("document_unsupported"),
    DEVICE_UNSUPPORTED("device_unsupported"),
    APP_UNSUPPORTED("app_unsupported"),
}
