/*
 * Analytics event named device_info_received, whose payload defaults to null.
 */
package com.garsavex.sdk.internal

internal data class DeviceInfoReceived(override val payload: AnalyticsPayload? = null) : AnalyticsEvent("device_info_received")
