/*
 * Carries the collected SdkDeviceInfo as the payload of an analytics event.
 */
package com.garsavex.sdk.internal

internal data class DeviceInfoReceivedPayload(val deviceInfo: SdkDeviceInfo) : AnalyticsPayload
