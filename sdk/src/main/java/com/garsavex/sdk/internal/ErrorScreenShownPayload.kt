/*
 * Holds the severity and error text reported when an error screen is shown.
 */
package com.garsavex.sdk.internal

data class ErrorScreenShownPayload(val severity: String, val error: String) : AnalyticsPayload
